package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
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
 * its link, an installed app's row hands the link to that app, and each
 * app shows either its row or its install row.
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
