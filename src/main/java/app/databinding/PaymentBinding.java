/*
 * Binds the payment layout. mapBindings fills a seven-slot array from VIEW_IDS, and the private
 * constructor passes six views to PaymentBaseBinding. It then clears the root's tag, registers the
 * binding on the root and calls invalidateAll to schedule a first rebind, which only resets
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.fenlanex.R;

public class PaymentBinding extends app.databinding.PaymentBaseBinding {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.app_bar_layout, 1);
        VIEW_IDS.put(R.id.logo_image_top, 3);
        VIEW_IDS.put(R.id.payment_status, 4);
        VIEW_IDS.put(R.id.payment_id, 5);
        VIEW_IDS.put(R.id.btn_start_watching, 6);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by table order: bindings[5] is payment_id and bindings[4] is
        // payment_status. This matches the base constructor's paymentId-then-paymentStatus order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and asks the library for a rebind; hasPendingBindings stays true
        // until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
