/*
 * Abstract holder for the payment form's views: the Stripe card input, the form container, a
 * loader, the PayPal button, the stripeTop layout and the subscribe button. The subclass resolves
 * them and passes them in order; the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.paypal.checkout.paymentbutton.PayPalButton;
import com.stripe.android.view.CardInputWidget;

/** Views of the card/PayPal payment form (PaymentFormBinding fills them). */
public abstract class PaymentFormBaseBinding extends ViewDataBinding {

    public final CardInputWidget cardInputWidget;
    public final LinearLayout formContainer;
    public final ProgressBar loader;
    public final PayPalButton paypalMethod;
    public final RelativeLayout stripeTop;
    public final Button sumbitSubscribe;

    public PaymentFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CardInputWidget cardInputWidget, LinearLayout formContainer, ProgressBar loader, PayPalButton paypalMethod,
            RelativeLayout stripeTop, Button sumbitSubscribe) {
        // The six view arguments are stored as given, null included; localFieldCount goes to
        // ViewDataBinding for its observable slots.
        super(bindingComponent, root, localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.formContainer = formContainer;
        this.loader = loader;
        this.paypalMethod = paypalMethod;
        this.stripeTop = stripeTop;
        this.sumbitSubscribe = sumbitSubscribe;
    }
}
