package com.fenlanex.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

/** An anime episode row, reached from the anime's card on the main screen, opens the app's player on its link as an episode of its season. */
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
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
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
    }
}
