/*
 * The first test opens the store's first anime from its card in the top-10 row. It waits for the
 * anime's name and for a text ending in its first season's first episode name. The second test
 * signs in and taps the favourite button, then checks the store rather than the screen. It reopens
 * the card, waits for the in-list drawable, and taps again to remove the anime. The removal must
 * show in the store and in a toast, and a finally block resets the favourite in the store.
 */
package com.fenlanex.ui.animes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendStore;

/**
 * An anime opened from its card on the home page shows its details and its first season's episodes, both loaded from the server;
 * a signed-in user's anime added to My List and reopened is removed by a tap on its in-list icon.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {
    @Test
    public void showsTheAnimeAndItsSeasonEpisodes() throws Exception {
        JsonObject anime = AppDriver.server().store.list("animes").get(0).getAsJsonObject();
        String name = anime.get("name").getAsString();
        // The expected episode is the first episode of the anime's first season in the server's
        // data.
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

    @Test
    public void aReopenedAnimeInMyListIsRemovedByATap() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject user = store.userByEmail("free@example.com");
        String id = store.list("animes").get(0).getAsJsonObject().get("id").getAsString();
        Activity main = AppDriver.signIn(AppDriver.start(), "free@example.com", "free-pass");
        try {
            AnimeDetailsActivity details = (AnimeDetailsActivity) AppDriver.openCard(main, id);
            // One second lets the details load before the favourite button is tapped.
            AppDriver.run(Duration.ofSeconds(1));
            details.binding.favoriteButton.performClick();
            // The add is checked in the server's store, not on the screen.
            assertTrue("the server adds the anime", AppDriver.runUntil(() -> store.isFavourite(user, "animes", id), Duration.ofSeconds(10)));
            // Finishing the first details screen means the second tap on the card opens a fresh
            // activity, which must read the list state on its own.
            details.finish();

            AnimeDetailsActivity reopened = (AnimeDetailsActivity) AppDriver.openCard(main, id);
            // The icon is identified by the drawable resource it was created from.
            assertTrue("the in-list icon shows", AppDriver.runUntil(() -> shadowOf(reopened.binding.favoriteButton.getDrawable())
                    .getCreatedFromResId() == R.drawable.ic_in_favorite, Duration.ofSeconds(10)));
            reopened.binding.favoriteButton.performClick();
            assertTrue("the server removes the anime", AppDriver.runUntil(() -> !store.isFavourite(user, "animes", id), Duration.ofSeconds(10)));
            assertTrue("the toast says it was removed", AppDriver.runUntil(
                    () -> "Removed From Watchlist".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
        } finally {
            // The favourite is cleared even on failure, so the shared store doesn't start later
            // tests with the anime in the list.
            store.setFavourite(user, "animes", id, false);
        }
    }
}
