/*
 * A second kind-dispatched click listener for navigation. It returns from the forgot-password
 * screen to login and from payment details to splash, replays the player's control button, opens a
 * web link, or forwards to shared helpers. Kind and target are fixed at construction, and the
 * target must be the type the chosen kind's branch casts it to.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.my.target.d7_2;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.login.PasswordForget;
import com.fenlanex.ui.payment.PaymentDetails;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                d7_2.c((d7_2) this.target, view);
            } break;
            case 1: {
                Activity activity = (PasswordForget) this.target;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // Finishing after starting the next screen removes the current one from the back
                // stack, so Back does not return to it; kind 2 below does the same.
                activity.finish();
            } break;
            case 2: {
                Activity activity = (PaymentDetails) this.target;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            } break;
            case 3: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                // Replays a click on the player's control button so that button's listener does
                // the work.
                easyPlexMainPlayer.binding.controlButton.performClick();
            } break;
            // Any Context target works here because only startActivity is needed; the fixed invite
            // link opens with ACTION_VIEW, and from a non-activity context Android may need the
            // new-task flag, which is not set.
            case 4: {
                ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
            } break;
            // Every kind other than 0 to 4 forwards the click to the payment sheet activity
            // helper.
            default: {
                BaseSheetActivity.u((BaseSheetActivity) this.target, view);
            } break;
        }
    }
}
