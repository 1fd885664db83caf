/*
 * Observer attached by AccountFragment where kind picks the handler. Kind 0 renders the account
 * panel from a user result, 1 checks a payment status, and any other value ends the session. For a
 * premium user, kind 0 also starts a status check by payment method, so another observer of this
 * group watches paymentSetupState or stripeState. An "expired" answer then leads through
 * clearSubscription() to a handler that returns to the splash screen. Kind 1 is that check for
 * users with no payment method stored, and it passes expiry on to PaymentObserver kind 2.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlanex.R;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.util.GridItemImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import app.clicks.ActionClickHandler;
import app.model.user.SeriesResult;
import app.util.ImageTarget;
import app.util.PlayerUtils;
import app.model.status.FavoriteState;
import timber.log.Timber;

public final class SubscriptionDataObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public SubscriptionDataObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        final int i = this.kind;
        AccountFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i6 = AccountFragment.REQUEST_CODE;
                SeriesResult info = (SeriesResult) obj;
                Objects.requireNonNull(fragment);
                // A null result is the signed-out state, handled after this block. Premium is
                // unboxed, so a non-null result must carry it.
                if (info != null) {
                    if (info.getPremium().intValue() == 1) {
                        // The method string picks the observer. "paypal" uses
                        // LatestEpisodesObserver kind 2, and "stripe" starts the stripe calls and
                        // watches stripeState with FeaturedObserver kind 3. Any other non-empty
                        // value uses SubscriptionObserver kind 0, and a null or empty one uses
                        // kind 1 of this class.
                        if (info.getPaymentMethod() != null && !info.getPaymentMethod().isEmpty()) {
                            if ("paypal".equals(info.getPaymentMethod())) {
                                fragment.viewModel.loadPaymentSetup();
                                fragment.viewModel.paymentSetupState.observe(fragment.getViewLifecycleOwner(), new LatestEpisodesObserver(fragment, 2));
                            } else if ("stripe".equals(info.getPaymentMethod())) {
                                fragment.viewModel.initStripe();
                                fragment.viewModel.startStripePayment();
                                fragment.viewModel.stripeState.observe(fragment.getViewLifecycleOwner(), new FeaturedObserver(fragment, 3));
                            } else {
                                fragment.viewModel.loadPaymentSetup();
                                fragment.viewModel.paymentSetupState.observe(fragment.getViewLifecycleOwner(), new SubscriptionObserver(fragment, 0));
                            }
                        } else {
                            fragment.viewModel.loadPaymentSetup();
                            fragment.viewModel.paymentSetupState.observe(fragment.getViewLifecycleOwner(), new SubscriptionDataObserver(fragment, 1));
                        }
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    GridItemImageView imageView = fragment.detailsBinding.posterView;
                    String image = info.getImage();
                    int i7 = PlayerUtils.DEFAULT_FLAG;
                    // The poster is loaded as a bitmap scaled with fitCenter and delivered to
                    // ImageTarget, which receives the image view and the activity.
                    RequestBuilder request = Glide.with(activity).asBitmap().load(image).fitCenter();
                    request.into(new ImageTarget(imageView, activity, imageView));
                    fragment.adConfigProvider.update(info);
                    // The placeholder is removed from layout (8 is GONE), and the poster, title,
                    // description and date are shown (0 is VISIBLE).
                    fragment.detailsBinding.placeholder.setVisibility(8);
                    fragment.detailsBinding.posterView.setVisibility(0);
                    fragment.detailsBinding.titleText.setVisibility(0);
                    fragment.detailsBinding.descriptionText.setVisibility(0);
                    fragment.detailsBinding.descriptionText.setVisibility(0);
                    fragment.detailsBinding.dateText.setVisibility(0);
                    if (info.getPremium().intValue() == 1) {
                        // The flag is stored under the key "premuim"; code that reads it has to
                        // use the same key.
                        fragment.editor.putInt("premuim", 1).apply();
                        fragment.detailsBinding.premiumText.setVisibility(View.VISIBLE);
                        if (info.getPremiumDate() != null && !info.getPremiumDate().trim().isEmpty()) {
                            // The date is parsed and reformatted with the same yyyy-MM-dd pattern.
                            // Parsing stops after the pattern, so any trailing text is dropped. A
                            // ParseException is only logged, which leaves premiumText without a
                            // date.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date parse = simpleDateFormat.parse(info.getPremiumDate());
                                fragment.detailsBinding.premiumText.setText("Premium v\u00e1lido at\u00e9: " + simpleDateFormat.format(parse));
                            } catch (ParseException e) {
                                Timber.d("%s", Arrays.toString(e.getStackTrace()));
                            }
                        }
                    }
                    fragment.detailsBinding.actionButton.setVisibility(0);
                    fragment.detailsBinding.titleText.setText(info.getName());
                    fragment.detailsBinding.descriptionText.setText(info.getDescription());
                    // Ask for e-mail verification when it is required and not yet done.
                    if (fragment.activityContext.getSettings().getEmailVerification() != 1 && fragment.activityContext.getSettings().getEmailRequired() == 1 && info.getEmailVerifiedAt() == null) {
                        Dialog dialog = new Dialog(fragment.requireActivity());
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_email_verify_notice);
                        // The dialog is not cancelable, so only its buttons close it. Resend calls
                        // VerifyEmailClickListener, restart uses ActionClickHandler kind 4, and
                        // bt_close dismisses through DialogDismissListener.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        TextView title = dialog.findViewById(R.id.mailTitle);
                        Button resend = dialog.findViewById(R.id.resendTokenButton);
                        ImageButton close = (ImageButton) dialog.findViewById(R.id.bt_close);
                        Button restart = (Button) dialog.findViewById(R.id.btnRestart);
                        resend.setOnClickListener(new VerifyEmailClickListener(fragment, restart, resend, close, dialog, title, layoutParams));
                        restart.setOnClickListener(new ActionClickHandler(fragment, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        // The close listener is attached after the first show(), and
                        // VerifyEmailClickListener later replaces it with its own.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                    // Premium 0 shows the free badge; any other value hides it.
                    if (info.getPremium().intValue() == 0) {
                        fragment.detailsBinding.freeBadge.setVisibility(0);
                    } else {
                        fragment.detailsBinding.freeBadge.setVisibility(8);
                    }
                    // The action button signs the user out through ActionClickListener kind 1.
                    fragment.detailsBinding.actionButton.setOnClickListener(new ActionClickListener(fragment, 1));
                    return;
                }
                // In the signed-out state the placeholder is shown and the detail views are
                // removed from layout. The action button gets SignOutActionListener kind 2 while
                // it is hidden.
                fragment.detailsBinding.freeBadge.setVisibility(8);
                fragment.detailsBinding.placeholder.setVisibility(0);
                fragment.detailsBinding.titleText.setVisibility(8);
                fragment.detailsBinding.descriptionText.setVisibility(8);
                fragment.detailsBinding.descriptionText.setVisibility(8);
                fragment.detailsBinding.dateText.setVisibility(8);
                fragment.detailsBinding.posterView.setVisibility(8);
                fragment.detailsBinding.titleText.setText("");
                fragment.detailsBinding.titleText.setText("");
                fragment.detailsBinding.actionButton.setVisibility(8);
                fragment.detailsBinding.actionButton.setOnClickListener(new SignOutActionListener(fragment, 2));
                return;
            case 1:
                int i8 = AccountFragment.REQUEST_CODE;
                 FavoriteState status = (FavoriteState) obj;
                Objects.requireNonNull(fragment);
                // This branch is reached when the premium user has no payment method stored. Only
                // "expired" clears the subscription and hands subscriptionState to PaymentObserver
                // kind 2.
                if (status.getStatus().equals("expired")) {
                    fragment.viewModel.clearSubscription();
                    fragment.viewModel.subscriptionState.observe(fragment.getViewLifecycleOwner(), new PaymentObserver(fragment, 2));
                    return;
                }
                return;
            default:
                int i9 = AccountFragment.REQUEST_CODE;
                SeriesResult delete = (SeriesResult) obj;
                // The delivered value is not read. Every call shows the message, starts the splash
                // screen and finishes the activity.
                PlayerUtils.showMessage(fragment.requireActivity(), "You Subscription has ended !");
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
        }
    }
}
