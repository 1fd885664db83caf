/*
 * Keeps the button and the two texts of a payment result layout. The app bar, logo image and
 * toolbar are accepted but not stored, so callers cannot reach them through this binding.
 */
package app.databinding;

public abstract class PaymentBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button startWatchingButton;
    public final android.widget.TextView paymentId;
    public final android.widget.TextView paymentStatus;

    /**
     * Arguments are positional: paymentId comes before paymentStatus, and both are TextViews, so
     * swapping them would compile and cross the two fields.
     */
    public PaymentBaseBinding(Object bindingComponent,
                                 android.view.View root,
                                 int localFieldCount,
                                 com.google.android.material.appbar.AppBarLayout appBarLayout,
                                 android.widget.Button startWatchingButton,
                                 android.widget.ImageView logoImageTop,
                                 android.widget.TextView paymentId,
                                 android.widget.TextView paymentStatus,
                                 androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startWatchingButton = startWatchingButton;
        this.paymentId = paymentId;
        this.paymentStatus = paymentStatus;
    }
}
