package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.media.MediaIntentBuilder;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in user's Play of a free movie, quality pick and player sheet: the built-in row starts the app's player with the movie and
 * its link, an installed app's row hands the link (and the user agent) to that app, and each
 * app shows either its row or its install row. For a video page's link the built-in row plays the quality picked from the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieStreamSheetTest {
    @Test
    public void sheetRowsOpenTheBuiltInPlayerOrTheNamedApp() throws Exception {
        JsonObject movie = AppDriver.server().store.list("movies").get(0).getAsJsonObject();
        Media media = new Gson().fromJson(movie, Media.class);
        MovieDetailsActivityTest.start();
        MovieDetailsActivityTest.signIn("free@example.com", "free-pass");
        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        MovieDetailsActivity details = MovieDetailsActivityTest.open(movie);
        shadowOf(details.getPackageManager()).installPackage(vlc);

        Dialog sheet = openSheet(details);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.vlc).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.installVLC).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.mxPlayer).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.installMXPLAYER).getVisibility());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        Intent player = AppDriver.nextStarted(details);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaIntentBuilder key = (MediaIntentBuilder) player.getSerializableExtra("easyplex_media_key");
        assertEquals(media.getId(), key.mediaId);
        assertEquals(media.getTitle(), key.mediaName);
        assertEquals(media.getVideos().get(0).getLink(), key.mediaUrl);
        assertEquals(media.getId(), ((Media) player.getParcelableExtra("movie")).getId());

        openSheet(details).findViewById(R.id.vlc).performClick();
        Intent app = AppDriver.nextStarted(details);
        assertEquals("org.videolan.vlc", app.getPackage());
        assertEquals(key.mediaUrl, String.valueOf(app.getData()));
        assertEquals("with the settings' user agent", AppDriver.server().store.settings().get("user_agent").getAsString(),
                app.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));

        // A video page's link: the built-in row plays the quality picked from the page's list, not the page.
        JsonObject video = movie.getAsJsonArray("videos").get(0).getAsJsonObject();
        String link = video.get("link").getAsString();
        video.addProperty("link", link.replace("video.m3u8", "sources.html"));
        video.addProperty("supported_hosts", 1);
        try {
            MovieDetailsActivity page = MovieDetailsActivityTest.open(movie);
            AppDriver.playFirstQuality(page, 0);
            assertTrue("the page's qualities are offered", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2, Duration.ofSeconds(10)));
            ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            qualities.performItemClick(qualities.getAdapter().getView(1, null, qualities), 1, 1);
            AppDriver.run(Duration.ofMillis(300));
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            MediaIntentBuilder picked = (MediaIntentBuilder) AppDriver.nextStarted(page).getSerializableExtra("easyplex_media_key");
            assertEquals(key.mediaUrl + "?quality=360", picked.mediaUrl);
        } finally {
            video.addProperty("link", link);
            video.addProperty("supported_hosts", 0);
        }
    }

    /** Play, the rewarded ad a free user watches first, then the first quality: the player sheet. */
    private static Dialog openSheet(MovieDetailsActivity details) {
        AppDriver.playFirstQuality(details, 0);
        AppDriver.run(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.easyplexPlayer));
        return sheet;
    }
}
