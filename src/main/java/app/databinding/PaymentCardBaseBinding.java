/*
 * Abstract holder for a payment card's CardView, image and ripple parent; the subclass finds them
 * and passes them in, and the constructor keeps each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

/** Views of a payment-method card (PaymentCardBinding fills them). */
public abstract class PaymentCardBaseBinding extends ViewDataBinding {

    public final CardView cardviewPayment;
    public final ImageView image;
    public final MaterialRippleLayout lytParent;

    public PaymentCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardviewPayment,
            ImageView image, MaterialRippleLayout lytParent) {
        // Passes localFieldCount on so the base can size its observable listener slots.
        super(bindingComponent, root, localFieldCount);
        this.cardviewPayment = cardviewPayment;
        this.image = image;
        this.lytParent = lytParent;
    }
}
