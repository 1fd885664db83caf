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
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An anime episode row whose episode leaves some player flags unset (no season number) opens the app's player on its link. */
@RunWith(RobolectricTestRunner.class)
public class AnimeEpisodePlayTest {
    @Test
    public void episodeRowOpensThePlayer() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        JsonObject episode = anime.getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        Activity details = AppDriver.launch(new Intent().setClassName("com.fenlanex", AnimeDetailsActivity.class.getName())
                .putExtra("movie", new Gson().fromJson(anime, Media.class)));
        assertTrue(AppDriver.runUntil(() -> details.findViewById(R.id.epLayout) != null, Duration.ofSeconds(10)));

        details.findViewById(R.id.epLayout).performClick();
        AppDriver.run(Duration.ofMillis(300));
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        AppDriver.run(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();

        Intent player = AppDriver.nextStarted(details);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaIntentBuilder key = (MediaIntentBuilder) player.getSerializableExtra("easyplex_media_key");
        assertEquals("anime", key.mediaType);
        assertEquals(episode.getAsJsonArray("videos").get(0).getAsJsonObject().get("link").getAsString(), key.mediaUrl);
    }
}
