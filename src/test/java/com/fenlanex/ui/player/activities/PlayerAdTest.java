package com.fenlanex.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.AdConfigProvider;
import com.fenlanex.AppDriver;
import com.fenlanex.EasyPlexApp;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ad the splash stores plays in the built-in player before a free user's movie; a premium user gets none. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdTest {
    private static final String EMAIL = "free@example.com";

    @Test
    public void aFreeUserWatchesTheStoredAdThenTheMovie() throws Exception {
        Media movie = movie();
        EasyPlexMainPlayer player = play(movie, 0);
        String ad = app().component.get(SharedPreferences.class).getString("link", null);
        assertNotNull("the splash stored the ad", ad);
        assertTrue("the ad plays first", AppDriver.runUntil(() -> ad.equals(playing(player))
                && player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));

        // A tap on the ad shows where it leads; back returns to the ad.
        player.binding.playerView.performClick();
        assertEquals(View.VISIBLE, player.binding.descriptionWebView.getVisibility());
        assertEquals(app().component.get(SharedPreferences.class).getString("clickThroughUrl", null),
                shadowOf(player.binding.descriptionWebView).getLastLoadedUrl());
        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertEquals(View.GONE, player.binding.descriptionWebView.getVisibility());
        assertTrue(player.player.getPlayWhenReady());

        player.player.seekTo(player.player.getDuration() - 1000);
        assertTrue("the movie follows the ad", AppDriver.runUntil(() -> movie.getVideos().get(0).getLink().equals(playing(player))
                && player.player.isPlaying(), Duration.ofSeconds(15)));
        assertEquals(1, player.player.getMediaItemCount());
    }

    @Test
    public void aPremiumUserGetsNoAd() throws Exception {
        AppDriver.server().store.setPremium(EMAIL, 1);
        try {
            Media movie = movie();
            EasyPlexMainPlayer player = play(movie, 1);
            assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
            assertEquals(movie.getVideos().get(0).getLink(), playing(player));
            assertEquals(1, player.player.getMediaItemCount());
        } finally {
            AppDriver.server().store.setPremium(EMAIL, 0);
        }
    }

    private static EasyPlexApp app() {
        return (EasyPlexApp) RuntimeEnvironment.getApplication();
    }

    private static Media movie() throws Exception {
        return new Gson().fromJson(AppDriver.server().store.list("movies").get(2), Media.class);
    }

    private static String playing(EasyPlexMainPlayer player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * The player as the signed-in user reaches it: the movie's card on the main screen, Play (a free user watches the
     * rewarded ad first), the first quality, the sheet's built-in player row.
     */
    private static EasyPlexMainPlayer play(Media movie, int premium) throws Exception {
        Activity main = AppDriver.signIn(AppDriver.start(), EMAIL, "free-pass");
        AdConfigProvider user = app().component.get(AdConfigProvider.class);
        assertTrue(AppDriver.runUntil(() -> Integer.valueOf(premium).equals(user.getUserInfo().getPremium()), Duration.ofSeconds(10)));
        // The licence preference, under the key the app's injector gives the player.
        app().component.get(SharedPreferences.class).edit().putString(app().component.cuePoint.get(), "1").commit();
        RecyclerView row = main.findViewById(R.id.recycler_cats_home);
        assertTrue(AppDriver.runUntil(() -> row.getAdapter().getItemCount() > 0, Duration.ofSeconds(10)));
        int i = 0;
        while (!((app.ads.MediaAdapter) row.getAdapter()).items.get(i).getId().equals(movie.getId())) i++;
        row.scrollToPosition(i);
        AppDriver.run(Duration.ofMillis(100));
        ((app.ads.MediaAdapter.ViewHolder) row.findViewHolderForAdapterPosition(i)).binding.itemContainer.performClick();
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue(AppDriver.runUntil(() -> details.mediaLoaded, Duration.ofSeconds(10)));
        details.binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        if (premium == 0) {
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            AppDriver.run(Duration.ofMillis(1000));
        }
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        return (EasyPlexMainPlayer) AppDriver.launch(AppDriver.nextStarted(details));
    }
}
