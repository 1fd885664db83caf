package com.fenlanex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.login.LoginActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendStore;

/**
 * Settings screen: the upgrade box asks a signed-out user to sign in and shows a signed-in user the
 * plans; an expired subscription is ended on the server with a notice; the server's version (the
 * installed one) offers no update.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubscriptionTest {
    private static SettingsActivity open() throws Exception {
        return (SettingsActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", SettingsActivity.class.getName()));
    }

    private static void signIn() throws Exception {
        LoginActivity login = (LoginActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", LoginActivity.class.getName()));
        login.emailInput.setText("free@example.com");
        login.passwordInput.setText("free-pass");
        login.mLoginButton.performClick();
        assertTrue("signed in", AppDriver.runUntil(login::isFinishing, Duration.ofSeconds(10)));
    }

    @Test
    public void upgradeBoxAsksToSignInThenShowsThePlansAndNoUpdateIsOffered() throws Exception {
        AppDriver.server();
        SettingsActivity settings = open();
        settings.binding.upgradeContainer.performClick();
        assertEquals(settings.getString(R.string.login_to_subscribe), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.check_update).performClick();
        assertTrue("the installed version is the server's", AppDriver.runUntil(
                () -> settings.getString(R.string.shell_up_to_date).equals(ShadowToast.getTextOfLatestToast()),
                Duration.ofSeconds(10)));

        signIn();
        SettingsActivity signedIn = open();
        AppDriver.run(Duration.ofSeconds(1));
        signedIn.binding.upgradeContainer.performClick();
        assertTrue("the plans dialog shows", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.planos) != null, Duration.ofSeconds(10)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredSubscriptionIsEndedWithANotice() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject user = store.userByEmail("free@example.com");
        store.setPremium("free@example.com", 1);
        user.addProperty("expired_in", "2020-02-02");
        try {
            signIn();
            open();
            assertTrue("the subscription-ended notice shows", AppDriver.runUntil(
                    () -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
            assertEquals("the server ends it", "0", user.get("premium").getAsString());
        } finally {
            store.setPremium("free@example.com", 0);
            user.add("expired_in", null);
        }
    }
}
