package com.fenlanex.ui.animes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.data.local.entity.Media;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anime opened from the home feed shows its details and its first season's episodes, both loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {
    @Test
    public void showsTheAnimeAndItsSeasonEpisodes() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        String name = anime.get("name").getAsString();
        String episode = anime.getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject().get("name").getAsString();
        Media media = new Gson().fromJson(anime, Media.class);
        Activity details = AppDriver.launch(new Intent().setClassName("com.fenlanex", AnimeDetailsActivity.class.getName())
                .putExtra("movie", media));
        assertTrue("the anime's title " + name + " and its episode " + episode + " are shown",
                AppDriver.runUntil(() -> AppDriver.visibleTexts(details).contains(name)
                        && AppDriver.visibleTexts(details).stream().anyMatch(t -> t.endsWith(episode)), Duration.ofSeconds(10)));
    }
}
