/*
 * Turns on the server's e-mail requirement, signs a free account in through the launcher and the
 * login screen, then waits up to ten seconds for a showing dialog that holds the resend-token
 * button. The setting is set back to 0 in a finally block, so a failed sign-in or a failed wait
 * still leaves it off for later tests.
 */
package app.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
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
            AppDriver.signIn(AppDriver.start(), "free@example.com", "free-pass");
            assertTrue("the verify dialog shows", AppDriver.runUntil(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a showing dialog with the resend-token button counts, so another latest
                // dialog, such as an ad or notice, doesn't pass the check.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.resendTokenButton) != null;
            }, Duration.ofSeconds(10)));
        } finally {
            settings.addProperty("email_required", 0);
        }
    }
}
