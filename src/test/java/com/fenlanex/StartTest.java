/*
 * Starts the server and the splash screen and lets 2.5 seconds run. It then checks that the next
 * started screen is BaseActivity. After launching that screen, it waits up to ten seconds for the
 * title of the store's first movie with featured 1 to appear among the visible texts.
 */
package com.fenlanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonElement;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher fetches the settings, hands over to the main screen, which shows the home feed from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToTheMainScreenWithTheHomeFeed() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(2500));
        Intent next = AppDriver.nextStarted(splash);
        assertNotNull("the splash starts the next screen after its delay", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());

        Activity main = AppDriver.launch(next);
        // If no movie has featured 1, title stays null, the list never contains it, and the
        // assertion fails after ten seconds.
        String featured = null;
        for (JsonElement movie : AppDriver.server().store.list("movies")) {
            if (movie.getAsJsonObject().get("featured").getAsInt() == 1) {
                featured = movie.getAsJsonObject().get("title").getAsString();
                break;
            }
        }
        // The lambda needs a variable that is effectively final, and featured is reassigned inside
        // the loop.
        String title = featured;
        assertTrue("the home feed shows the server's featured title " + title,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(main).contains(title), Duration.ofSeconds(10)));
    }
}
