package app.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home page, signed in: with e-mail required by the server and the user's address not verified, the verify dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailTest {
    @Test
    public void unverifiedUserIsAskedToVerifyWhenTheServerRequiresIt() throws Exception {
        JsonObject settings = AppDriver.server().store.settings();
        settings.addProperty("email_required", 1);
        try {
            AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
            AppDriver.run(Duration.ofMillis(2500));
            LoginActivity login = (LoginActivity) AppDriver.launch(
                    new Intent().setClassName("com.fenlanex", LoginActivity.class.getName()));
            login.emailInput.setText("free@example.com");
            login.passwordInput.setText("free-pass");
            login.mLoginButton.performClick();
            assertTrue("signed in", AppDriver.runUntil(login::isFinishing, Duration.ofSeconds(10)));
            AppDriver.launch(AppDriver.nextStarted(login));
            assertTrue("the verify dialog shows", AppDriver.runUntil(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.resendTokenButton) != null;
            }, Duration.ofSeconds(10)));
        } finally {
            settings.addProperty("email_required", 0);
        }
    }
}
