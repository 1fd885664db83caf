package com.fenlanex.ui.animes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anime opened from its card on the home page shows its details and its first season's episodes, both loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {
    @Test
    public void showsTheAnimeAndItsSeasonEpisodes() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        String name = anime.get("name").getAsString();
        String episode = anime.getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject().get("name").getAsString();
        // The launcher, the main screen it opens, and the anime's card in the home page's top-10 row.
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(2500));
        Activity main = AppDriver.launch(AppDriver.nextStarted(splash));
        Activity details = AppDriver.openCard(main, anime.get("id").getAsString());
        assertTrue("the anime's title " + name + " and its episode " + episode + " are shown",
                AppDriver.runUntil(() -> AppDriver.visibleTexts(details).contains(name)
                        && AppDriver.visibleTexts(details).stream().anyMatch(t -> t.endsWith(episode)), Duration.ofSeconds(10)));
    }
}
