package com.fenlanex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Google and Facebook sign-in started from their buttons: a cancelled sign-in tells the user so. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    private static void cancelFrom(LoginActivity login, int button) {
        login.findViewById(button).performClick();
        Intent started = AppDriver.nextStarted(login);
        assertNotNull("the button starts the provider's sign-in", started);
        shadowOf(login).receiveResult(started, Activity.RESULT_CANCELED, null);
        AppDriver.run(Duration.ofMillis(200));
        assertEquals(login.getString(R.string.shell_sign_in_cancelled), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void cancelledGoogleOrFacebookSignInSaysSo() throws Exception {
        AppDriver.server();
        LoginActivity login = (LoginActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", LoginActivity.class.getName()));
        cancelFrom(login, R.id.btn_google);
        cancelFrom(login, R.id.btn_facebook);
    }
}
