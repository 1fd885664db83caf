package com.fenlanex.ui.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password: the e-mail step brings up the code form; the mailed code sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgetTest {
    @Test
    public void mailedCodeSetsANewPassword() throws Exception {
        // An account of its own, so the shared server's sample users keep their passwords.
        AppDriver.server().store.register("Forgetful", "forgot@example.com", "old-pass");
        PasswordForget screen = (PasswordForget) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", PasswordForget.class.getName()));
        ((EditText) screen.findViewById(R.id.tv_email)).setText("forgot@example.com");
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            screen.findViewById(R.id.btn_send_email).performClick();
            assertTrue("the code form shows", AppDriver.runUntil(
                    () -> screen.tokenEnter.getVisibility() == View.VISIBLE, Duration.ofSeconds(10)));
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("password reset token (\\d+)").matcher(mail.toString());
        assertTrue("the server mailed a code", code.find());
        ((EditText) screen.findViewById(R.id.tv_token)).setText(code.group(1));
        ((EditText) screen.findViewById(R.id.tv_password)).setText("new-pass");
        ((EditText) screen.findViewById(R.id.tv_password_confirm)).setText("new-pass");
        screen.findViewById(R.id.btn_reset).performClick();
        AppDriver.run(Duration.ofSeconds(3));
        assertNotNull(AppDriver.server().store.login("forgot@example.com", "new-pass"));
    }
}
