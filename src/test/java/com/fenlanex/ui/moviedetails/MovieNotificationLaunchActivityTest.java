/*
 * Drives a movie announced by a push notification through to the player apps. launch feeds
 * NotificationService a movie message and opens the posted notification's intent. It then waits
 * for the ad offer, watches the ad and picks the first link, leaving the player sheet as the
 * latest dialog. The test installs three packages but not VLC, then taps each sheet row and checks
 * the started intent's package, data, title and User-Agent header. It then changes the first
 * video's link into a page link and relaunches. Picking the second quality must play the original
 * link with "?quality=360". The shared movie record is restored afterwards.
 */
package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.media.MediaIntentBuilder;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.notifications.NotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A movie announced by a push notification: the guest watches the rewarded ad, picks the link and a player app (MX Player
 * Pro counts as MX Player), which gets the movie's title and the user agent; a video page's link lists its qualities and
 * the pick plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieNotificationLaunchActivityTest {
    @Test
    public void theRewardedAdUnlocksTheMovieAndTheSheetOffersLocalCastAndInstalls() throws Exception {
        // Starts the app first, so the server's settings, including the user_agent checked below,
        // are in place when the notification opens the screen.
        MovieDetailsActivityTest.start();
        JsonObject movie = MovieDetailsActivityTest.movie(AppDriver.server().store, 0);
        // Every intent below is checked against this link, and the page link is made from it.
        String link = movie.getAsJsonArray("videos").get(0).getAsJsonObject().get("link").getAsString();
        // VLC is left out on purpose so its install row shows. MX Player Pro is the only MX
        // package, so the MX Player row must start the Pro package.
        for (String app : new String[] {"de.stefanpledl.localcast", "com.instantbits.cast.webvideo", "com.mxtech.videoplayer.pro"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        Activity screen = launch(movie);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("VLC is missing: its install row shows", View.VISIBLE, sheet.findViewById(R.id.installVLC).getVisibility());
        sheet.findViewById(R.id.installVLC).performClick();
        // The install row's intent opens the market page for VLC's package id.
        assertEquals("market://details?id=org.videolan.vlc", AppDriver.nextStarted(screen).getDataString());
        // LocalCast is installed, so its install row stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.installLC).getVisibility());
        sheet.findViewById(R.id.localcast).performClick();
        Intent cast = AppDriver.nextStarted(screen);
        assertEquals("de.stefanpledl.localcast", cast.getPackage());
        assertEquals(link, cast.getDataString());
        assertEquals(movie.get("title").getAsString(), cast.getStringExtra("title"));
        // The user agent travels in the HTTP headers bundle extra and must equal the server
        // settings' user_agent.
        assertEquals(AppDriver.server().store.settings().get("user_agent").getAsString(),
                cast.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.mxPlayer).getVisibility());
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals("com.mxtech.videoplayer.pro", AppDriver.nextStarted(screen).getPackage());
        sheet.findViewById(R.id.webCast).performClick();
        Intent caster = AppDriver.nextStarted(screen);
        assertEquals("com.instantbits.cast.webvideo", caster.getPackage());
        assertEquals(movie.get("title").getAsString(), caster.getStringExtra("title"));
        assertEquals(AppDriver.server().store.settings().get("user_agent").getAsString(),
                caster.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));

        // A video page's link: its qualities are listed and the one picked plays in the app's player.
        JsonObject video = movie.getAsJsonArray("videos").get(0).getAsJsonObject();
        // For example ".../video.m3u8" becomes ".../sources.html". With supported_hosts set to 1,
        // the screen lists the page's qualities instead of playing the link.
        video.addProperty("link", link.replace("video.m3u8", "sources.html"));
        video.addProperty("supported_hosts", 1);
        // This movie object lives in the shared server store, so the finally block puts the link
        // back and sets supported_hosts to 0 for later tests.
        try {
            Activity page = launch(movie);
            // Waits up to 10 seconds for an AlertDialog holding exactly two quality rows.
            assertTrue("the page's qualities are listed", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2, Duration.ofSeconds(10)));
            ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Picks the second row (position 1). The started player's media key must then carry
            // the original link plus "?quality=360".
            qualities.performItemClick(qualities.getAdapter().getView(1, null, qualities), 1, 1);
            MediaIntentBuilder key = (MediaIntentBuilder) AppDriver.nextStarted(page).getSerializableExtra("easyplex_media_key");
            assertEquals(link + "?quality=360", key.mediaUrl);
        } finally {
            video.addProperty("link", link);
            video.addProperty("supported_hosts", 0);
        }
    }

    /** Opens the movie's push notification; after the countdown the guest watches the ad and picks the first link. */
    private static Activity launch(JsonObject movie) throws Exception {
        // Created through Robolectric so onMessageReceived runs on a service that has gone through
        // onCreate.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // The data map has the shape of a movie push: its type, the movie's id and title, and a
        // message.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "movie", "id", movie.get("id").getAsString(),
                "title", movie.get("title").getAsString(), "message", "New movie")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification and unwraps its PendingIntent into the saved intent.
        // Launching that intent stands in for the user's tap.
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity screen = AppDriver.launch(opened);

        // A countdown runs before the guest is offered the ad, hence the longer 15-second wait for
        // the "Watch an ad" text.
        assertTrue("after the countdown the guest is offered the ad", AppDriver.runUntil(() ->
                MovieDetailsActivityTest.dialogTexts().contains("Watch an ad"), Duration.ofSeconds(15)));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue("the watched ad opens the link list", AppDriver.runUntil(() ->
                ShadowDialog.getLatestDialog() instanceof AlertDialog, Duration.ofSeconds(5)));
        ListView links = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks position 0, the movie's first link.
        links.performItemClick(links.getAdapter().getView(0, null, links), 0, 0);
        // Gives the player sheet 200 ms to appear, since callers read it as the latest dialog.
        AppDriver.run(Duration.ofMillis(200));
        return screen;
    }
}
