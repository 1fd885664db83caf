package com.fenlanex.ui.casts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.login.LoginActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user opens a cast member's screen with the member's id: it shows that person from the server. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {
    @Test
    public void showsTheCastMemberFromTheServer() throws Exception {
        JsonObject cast = AppDriver.server().store.list("casts").get(1).getAsJsonObject();
        LoginActivity login = (LoginActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", LoginActivity.class.getName()));
        login.emailInput.setText("free@example.com");
        login.passwordInput.setText("free-pass");
        login.mLoginButton.performClick();
        assertTrue("login finishes", AppDriver.runUntil(login::isFinishing, Duration.ofSeconds(10)));

        Activity screen = AppDriver.launch(new Intent().setClassName("com.fenlanex", CastDetailsActivity.class.getName())
                .putExtra("cast", cast.get("id").getAsInt()));
        String name = cast.get("name").getAsString();
        assertTrue("the screen shows " + name,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(screen).contains(name), Duration.ofSeconds(10)));
    }
}
