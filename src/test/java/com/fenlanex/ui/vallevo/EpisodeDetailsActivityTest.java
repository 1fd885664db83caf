package com.fenlanex.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.notifications.NotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new-episode push: its notification opens the episode's screen, whose Play goes through the premium gate. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailsActivityTest {

    /** Posts the push for the series' first episode and opens what its notification opens. */
    static EpisodeDetailsActivity openFromNotification(String seriesId) throws Exception {
        JsonObject episode = ValleVoActivityTest.series(seriesId).getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        Map<String, String> data = new HashMap<>();
        data.put("type", "serie");
        data.put("id", episode.get("id").getAsString());
        data.put("title", "New episode");
        data.put("message", episode.get("name").getAsString());
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1).contentIntent).getSavedIntent();
        EpisodeDetailsActivity screen = (EpisodeDetailsActivity) AppDriver.launch(tap);
        String show = ValleVoActivityTest.series(seriesId).get("name").getAsString();
        assertTrue("the episode of " + show + " is shown", AppDriver.runUntil(
                () -> AppDriver.visibleTexts(screen).contains(show), Duration.ofSeconds(10)));
        screen.binding.nextEpisodeButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        return screen;
    }

    @Test
    public void theNotifiedEpisodePlaysBehindThePremiumGate() throws Exception {
        ValleVoActivityTest.startApp();
        openFromNotification("11");
        assertNotNull("a guest is offered an ad for a free episode",
                ShadowDialog.getLatestDialog().findViewById(com.fenlanex.R.id.view_watch_ads_to_play));
        openFromNotification("12");
        assertTrue("a guest is told a premium episode is for members", ValleVoActivityTest.dialogTexts().contains("Premium"));
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            ValleVoActivityTest.signIn("free@example.com", "free-pass");
            EpisodeDetailsActivity screen = openFromNotification("12");
            assertNotNull("a premium user's Play starts the episode", AppDriver.nextStarted(screen));
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }
}
