package com.fenlanex.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.media.MediaIntentBuilder;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An anime episode row, reached from the anime's card on the main screen, opens the app's player on its link as an episode of its season; an installed player app's row hands the link to that app. */
@RunWith(RobolectricTestRunner.class)
public class AnimeEpisodePlayTest {
    @Test
    public void episodeRowOpensThePlayer() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        JsonObject episode = anime.getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        // The anime's card in the main screen's top-10 row.
        Activity main = AppDriver.start();
        Activity details = AppDriver.openCard(main, anime.get("id").getAsString());
        assertTrue(AppDriver.runUntil(() -> details.findViewById(R.id.epLayout) != null && AppDriver.visibleTexts(details)
                .stream().anyMatch(t -> t.endsWith(episode.get("name").getAsString())), Duration.ofSeconds(10)));

        // A guest watches the rewarded ad the loaded settings ask for (the first tap loads it); then the sources are offered.
        details.findViewById(R.id.epLayout).performClick();
        assertTrue(AppDriver.runUntil(() -> ((AnimeDetailsActivity) details).analytics.rewardedAd != null, Duration.ofSeconds(10)));
        details.findViewById(R.id.epLayout).performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, Duration.ofSeconds(10)));
        Dialog first = ShadowDialog.getLatestDialog();
        ListView sources = ((AlertDialog) first).getListView();
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        AppDriver.run(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();

        Intent player = AppDriver.nextStarted(details);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaIntentBuilder key = (MediaIntentBuilder) player.getSerializableExtra("easyplex_media_key");
        assertEquals("anime", key.mediaType);
        JsonObject video = episode.getAsJsonArray("videos").get(0).getAsJsonObject();
        assertEquals(video.get("link").getAsString(), key.mediaUrl);
        // The season's id (the next episode is asked by it), the link's embed flag and the anime's imdb id.
        assertEquals(anime.getAsJsonArray("seasons").get(0).getAsJsonObject().get("id").getAsString(), key.seasonId);
        assertEquals(video.get("embed").getAsInt(), key.embed);
        assertEquals(anime.get("imdb_external_id").getAsString(), key.imdbId);

        // With MX Player installed, the same sheet's MX Player row hands the episode's link to that app.
        PackageInfo mx = new PackageInfo();
        mx.packageName = "com.mxtech.videoplayer.ad";
        shadowOf(details.getPackageManager()).installPackage(mx);
        details.findViewById(R.id.epLayout).performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
        ListView again = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent app = AppDriver.nextStarted(details);
        assertEquals("com.mxtech.videoplayer.ad", app.getPackage());
        assertEquals(video.get("link").getAsString(), String.valueOf(app.getData()));
    }
}
