/*
 * Concrete binding for a small layout with a PayPalButton and a ProgressBar under a
 * ConstraintLayout root. It maps them by id, passes them to ContentBaseBinding, and then keeps
 * only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.fenlanex.R;

public class PaypalLoaderBinding extends ContentBaseBinding {

    public PaypalLoaderBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Three slots: the root in slot 0, and the two ids from sViewsWithIds in slots 1 and 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout so they can be handed to the super constructor.
    private PaypalLoaderBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] views) {
        // The ProgressBar from slot 2 goes first and the PayPalButton from slot 1 second, so the
        // order here follows the base constructor, not the slot numbers.
        super(bindings, root, 0
            , (ProgressBar) views[2]
            , (PayPalButton) views[1]
            );
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports true from construction until executeBindings runs, because invalidateAll
                // sets the flag and only executeBindings clears it.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paypal_method, 1);
        sViewsWithIds.put(R.id.loader, 2);
    }
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
