package com.fenlanex;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.ui.splash.SplashActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the stand-in server, then the manifest's launcher under Robolectric, following each
 * activity the app starts; prints each screen's class and visible texts and saves a PNG of each under target/screens/.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppDriver.server().baseUrl());
        Activity screen = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        for (int n = 1; screen != null && n <= 5; n++) {
            show(n, screen, "started");
            AppDriver.run(Duration.ofMillis(2500));
            Intent next = AppDriver.nextStarted(screen);
            show(n, screen, "after 2.5 s");
            screen = next == null ? null : AppDriver.launch(next);
        }
    }

    private static void show(int n, Activity screen, String when) throws Exception {
        File png = AppDriver.screenshot(screen, new File("target/screens/" + n + "-" + screen.getClass().getSimpleName()
                + (when.startsWith("after") ? "-later" : "") + ".png"));
        System.out.println("screen " + n + " (" + when + "): " + screen.getClass().getName() + " -> " + png);
        System.out.println("  texts: " + AppDriver.visibleTexts(screen));
    }
}
