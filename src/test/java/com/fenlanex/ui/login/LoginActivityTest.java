package com.fenlanex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.base.BaseActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-in with e-mail and password against the stand-in server: the token lands in the token store. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity signIn(String email, String password) throws Exception {
        AppDriver.server();
        LoginActivity login = (LoginActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", LoginActivity.class.getName()));
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.mLoginButton.performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresTheTokenAndOpensTheMainScreen() throws Exception {
        LoginActivity login = signIn("free@example.com", "free-pass");
        assertTrue("login finishes", AppDriver.runUntil(login::isFinishing, Duration.ofSeconds(10)));
        Intent next = AppDriver.nextStarted(login);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(login.tokenManager.getToken().getAccessToken());
    }

    @Test
    public void wrongPasswordKeepsTheFormAndStoresNoToken() throws Exception {
        LoginActivity login = signIn("free@example.com", "not-the-password");
        assertTrue("the server's refusal shows the error dialog", AppDriver.runUntil(
                () -> ShadowAlertDialog.getLatestAlertDialog() != null, Duration.ofSeconds(10)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertEquals(View.GONE, login.loader.getVisibility());
        assertFalse(login.isFinishing());
        assertNull(login.tokenManager.getToken().getAccessToken());
    }
}
