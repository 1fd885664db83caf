/*
 * Drives a new-episode push from end to end. push() hands a data map to
 * NotificationService.onMessageReceived. tap() finds the posted notification by its title and
 * returns the intent it carries. openFromNotification() launches that intent, waits for the
 * episode's name and clicks the screen's button. The premium test needs
 * ValleVoActivityTest.startApp first, since its sign-in builds on the home screen that startApp
 * sets, and the store user's premium flag is reset in finally.
 */
package com.fenlanex.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.media.MediaIntentBuilder;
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

    /**
     * Walks series, then seasons[season], then episodes[index] in the store's JSON; an index past
     * the end throws from JsonArray.get rather than giving null.
     */
    static JsonObject episode(String seriesId, int season, int index) throws Exception {
        return ValleVoActivityTest.series(seriesId).getAsJsonArray("seasons").get(season).getAsJsonObject()
                .getAsJsonArray("episodes").get(index).getAsJsonObject();
    }

    /** Posts the push for the episode, as the messaging service receives it. */
    static void push(JsonObject episode) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "serie");
        // The title built here must match the one tap() looks for, "New episode " plus the episode
        // id, so changing one breaks the other.
        data.put("id", episode.get("id").getAsString());
        data.put("title", "New episode " + episode.get("id").getAsString());
        data.put("message", episode.get("name").getAsString());
        // setupService runs the service's creation lifecycle, then onMessageReceived is called
        // directly, so no messaging delivery is involved.
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** What a tap on the posted notification of the episode opens. */
    static Intent tap(JsonObject episode) {
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Matching on the content title rather than on posting order lets each episode's push
            // be found when several are posted; were titles ever repeated, the first match in the
            // returned list would win.
            if (("New episode " + episode.get("id").getAsString()).equals(shadowOf(n).getContentTitle().toString())) {
                // getSavedIntent reads the intent inside the PendingIntent without sending it, so
                // nothing is launched yet.
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification of " + episode.get("name"));
    }

    /** Posts the push for the episode of the series' first season, opens what its notification opens and taps Play. */
    static EpisodeDetailsActivity openFromNotification(String seriesId, int index) throws Exception {
        JsonObject episode = episode(seriesId, 0, index);
        push(episode);
        // The cast assumes the notification targets EpisodeDetailsActivity; any other screen fails
        // here with a ClassCastException.
        EpisodeDetailsActivity screen = (EpisodeDetailsActivity) AppDriver.launch(tap(episode));
        String name = episode.get("name").getAsString();
        assertTrue("the episode " + name + " is shown", AppDriver.runUntil(
                () -> AppDriver.visibleTexts(screen).contains(name), Duration.ofSeconds(10)));
        // The clicked view is nextEpisodeButton; the 300 ms run afterwards lets the gate dialog or
        // the player start appear before callers inspect them.
        screen.binding.nextEpisodeButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        return screen;
    }

    /** The player's media of the intent the screen started: an episode of the series, with its premium flag. */
    static void assertEpisodeOf(String seriesId, Intent player) throws Exception {
        MediaIntentBuilder key = (MediaIntentBuilder) player.getSerializableExtra("easyplex_media_key");
        assertEquals("1", key.mediaType);
        assertEquals(seriesId, key.mediaId);
        // Always compares with episode index 0 of the first season, so this check only fits
        // intents started from openFromNotification(seriesId, 0).
        assertEquals(episode(seriesId, 0, 0).get("id").getAsString(), key.episodeId);
        assertEquals(ValleVoActivityTest.series(seriesId).get("premium").getAsInt(), (int) key.premium);
    }

    @Test
    public void theNotifiedEpisodePlaysBehindThePremiumGate() throws Exception {
        ValleVoActivityTest.startApp();
        EpisodeDetailsActivity free = openFromNotification("11", 0);
        ShadowDialog.getLatestDialog().findViewById(com.fenlanex.R.id.view_watch_ads_to_play).performClick();
        assertTrue("a guest's watched ad plays a free episode", AppDriver.runUntil(
                () -> shadowOf(free).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        assertEpisodeOf("11", AppDriver.nextStarted(free));
        openFromNotification("12", 0);
        assertTrue("a guest is told a premium episode is for members", ValleVoActivityTest.dialogTexts().contains("Premium"));
        // The store user becomes premium before signing in again, so the record the app fetches at
        // sign-in carries the flag.
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            ValleVoActivityTest.signIn("free@example.com", "free-pass");
            EpisodeDetailsActivity screen = openFromNotification("12", 0);
            assertEpisodeOf("12", AppDriver.nextStarted(screen));
            // The second episode's link is a video page: its two qualities are listed, and the sheet's built-in row plays the pick.
            EpisodeDetailsActivity page = openFromNotification("12", 1);
            assertTrue(AppDriver.runUntil(() -> ValleVoActivityTest.dialogTexts().contains("360p"), Duration.ofSeconds(10)));
            ValleVoActivityTest.pick(1);
            ShadowDialog.getLatestDialog().findViewById(com.fenlanex.R.id.easyplexPlayer).performClick();
            MediaIntentBuilder played = (MediaIntentBuilder) AppDriver.nextStarted(page).getSerializableExtra("easyplex_media_key");
            assertTrue(played.mediaUrl, played.mediaUrl.endsWith("video.m3u8?quality=360"));
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }

    @Test
    public void eachNotificationOpensItsOwnEpisode() throws Exception {
        AppDriver.server();
        JsonObject first = episode("11", 0, 0), second = episode("11", 0, 1);
        push(first);
        push(second);
        // Each tap is resolved only after both pushes, so this fails if the second notification's
        // intent replaced or shared the first one's id extra.
        assertEquals(first.get("id").getAsString(), tap(first).getStringExtra("id"));
        assertEquals(second.get("id").getAsString(), tap(second).getStringExtra("id"));
    }
}
