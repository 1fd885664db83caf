/*
 * Drives sign-up from the launcher's main screen through the login screen to the register form,
 * then checks the result against the server's user store and the token manager. register fills in
 * the three fields and taps the button, and returns without waiting; each test then polls for its
 * own end state. A new address must create the user, finish the screen, start RegistrationSucess
 * and store an access token. An address the store already holds must bring the form back, start
 * nothing and leave the token empty.
 */
package com.fenlanex.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up with name, e-mail and password against the stand-in server, from the main screen's Sign in, then the login screen's register button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity register(String name, String email, String password) throws Exception {
        // The server is obtained before any screen launches, so it is up when the main screen
        // loads.
        AppDriver.server();
        Activity main = AppDriver.launch(new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        // The short wait lets the main screen settle before Sign in is tapped.
        AppDriver.run(Duration.ofMillis(300));
        main.findViewById(R.id.signintwo).performClick();
        // Each step launches the intent the previous screen started, following the same chain a
        // user's taps take.
        Activity login = AppDriver.launch(AppDriver.nextStarted(main));
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity screen = (RegisterActivity) AppDriver.launch(AppDriver.nextStarted(login));
        ((EditText) screen.findViewById(R.id.register_name)).setText(name);
        ((EditText) screen.findViewById(R.id.tv_email)).setText(email);
        ((EditText) screen.findViewById(R.id.tv_password)).setText(password);
        // The tap only sends the request; callers wait for its outcome with runUntil.
        screen.findViewById(R.id.btn_register).performClick();
        return screen;
    }

    @Test
    public void newEmailCreatesTheUserAndShowsTheSuccessScreen() throws Exception {
        RegisterActivity screen = register("New User", "new-user@example.com", "new-pass");
        // Finishing is the signal that the sign-up was accepted, and the store, next-screen and
        // token checks come only after it.
        assertTrue("register finishes", AppDriver.runUntil(screen::isFinishing, Duration.ofSeconds(10)));
        assertNotNull(AppDriver.server().store.userByEmail("new-user@example.com"));
        assertEquals(RegistrationSucess.class.getName(), AppDriver.nextStarted(screen).getComponent().getClassName());
        assertNotNull(screen.viewModel.tokenManager.getToken().getAccessToken());
    }

    @Test
    public void takenEmailKeepsTheFormAndStoresNoToken() throws Exception {
        // This address already belongs to an account in the server store, since the sign-in tests
        // use it, so the sign-up is refused.
        RegisterActivity screen = register("Someone", "free@example.com", "other-pass");
        // The form container turning visible again marks that the refusal was handled.
        assertTrue("the form comes back", AppDriver.runUntil(
                () -> screen.findViewById(R.id.form_container).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(10)));
        assertFalse(screen.isFinishing());
        // Null means the screen started no further activity.
        assertNull(AppDriver.nextStarted(screen));
        assertNull(screen.viewModel.tokenManager.getToken().getAccessToken());
    }
}
