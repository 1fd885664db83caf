/*
 * Concrete binding for a payment form that holds a Stripe CardInputWidget, a PayPalButton, a
 * Button, a ProgressBar and two layouts. It locates the views by id with mapBindings and hands
 * them to PaymentFormBaseBinding. After that it only tracks one dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.fenlanex.R;
import com.stripe.android.view.CardInputWidget;

public class PaymentFormBinding extends PaymentFormBaseBinding {

    public PaymentFormBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Seven slots: slot 0 is the root ConstraintLayout whose tag is cleared below, and slots 1
        // to 6 are the ids listed in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout so they can be handed to the super constructor.
    private PaymentFormBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] views) {
        // The super call takes the slots out of order (3, 1, 6, 5, 2, 4), so each cast must match
        // the view at that id. For example, slot 3 is R.id.cardInputWidget, cast to
        // CardInputWidget.
        super(bindings, root, 0
            , (CardInputWidget) views[3]
            , (LinearLayout) views[1]
            , (ProgressBar) views[6]
            , (PayPalButton) views[5]
            , (RelativeLayout) views[2]
            , (Button) views[4]
            );
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1L start value of mDirtyFlags with 0x1 and schedules the first bind.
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
        // R.id.paypal_method and R.id.loader map to slots 5 and 6 here but to 1 and 2 in
        // PaypalLoaderBinding. Each class reads only its own array, so the same id may sit at
        // different indices.
        sViewsWithIds.put(R.id.form_container, 1);
        sViewsWithIds.put(R.id.stripe_top, 2);
        sViewsWithIds.put(R.id.cardInputWidget, 3);
        sViewsWithIds.put(R.id.sumbit_subscribe, 4);
        sViewsWithIds.put(R.id.paypal_method, 5);
        sViewsWithIds.put(R.id.loader, 6);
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
