/*
 * Acts as one click listener for many screens: the kind given at construction picks a branch, and
 * each branch casts target to the type it expects. The branches open the genre spinner, restart a
 * countdown timer, move between activities, submit a card form, dismiss a dialog, open a web page,
 * close the task's activities, or hand the view to a static method. A target of the wrong type for
 * its kind fails with ClassCastException only when the click happens, not when the listener is
 * built.
 */
package app.browse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.payment.Payment;
import com.fenlanex.ui.payment.PaymentStripe;
import com.fenlanex.ui.register.RegistrationSucess;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.stripe.android.view.CardInputWidget;

import ads.callbacks.NextUpTimer;
import app.checkout.StripePaymentCallback;
import app.vallevo.listeners.QualityPickerCallback;
import dialogs.ConfirmDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick and stays fixed for the listener's whole life.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SeasonsDetailsFragment) this.target).binding.planetsSpinner.performClick();
                return;
            case 1: {
                MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) this.target;
                // Cancelling first keeps the earlier timer from running on beside the new one,
                // which lasts 5000 ms in steps of 1000 ms and replaces the field.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                }
                activity.countDownTimer = new NextUpTimer(activity, 5000L, 1000L).start();
                return;
            }
            case 2: {
                Activity activity = (Payment) this.target;
                // Finishing after SplashActivity starts removes the payment screen, so Back does
                // not return to it.
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            }
            case 3: {
                PaymentStripe activity = (PaymentStripe) this.target;
                // The form is hidden and the loader shown before the card is read; the else branch
                // below reverses both.
                activity.formContainer.setVisibility(View.GONE);
                activity.loader.setVisibility(View.VISIBLE);
                // The widget is looked up again on every click and stored in the activity field
                // before its params are read.
                PaymentMethodCreateParams params = (activity.cardInputWidget = (CardInputWidget) activity.findViewById(R.id.cardInputWidget))
                        .getPaymentMethodCreateParams();
                activity.cardInputWidget.setCardHint("12121");
                // The widget returns null params for incomplete card input, and then no payment
                // method is requested and the form comes back.
                if (params != null) {
                    // The outcome of creating the payment method goes to a StripePaymentCallback
                    // bound to this activity.
                    activity.stripe.createPaymentMethod(params, new StripePaymentCallback(activity));
                } else {
                    activity.loader.setVisibility(View.GONE);
                    activity.formContainer.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4: {
                DialogFragment dialog = (ConfirmDialogFragment) this.target;
                dialog.dismiss();
                return;
            }
            case 5: {
                Activity activity = (RegistrationSucess) this.target;
                // This follows kind 2: it opens BaseActivity and finishes the registration screen.
                activity.startActivity(new Intent(activity, BaseActivity.class));
                activity.finish();
                return;
            }
            // Opens a fixed web address through an ACTION_VIEW intent, started from the callback's
            // context.
            case 6:
                ((QualityPickerCallback) this.target).context
                        .startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://community.example/invite")));
                return;
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            case 7:
                ((SplashActivity) this.target).finishAffinity();
                return;
            case 8:
                // Forwards the clicked view, with its activity, to a static method of
                // PaymentSheetActivity.
                PaymentSheetActivity.D((PaymentSheetActivity) this.target, view);
                return;
            // Every kind not listed above, negatives included, lands here and needs an
            // InformationZoneView target.
            default:
                InformationZoneView.b((InformationZoneView) this.target, view);
                return;
        }
    }
}
