package com.fenlanex.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import com.fenlanex.AppDriver;
import com.fenlanex.EasyPlexApp;
import com.fenlanex.data.local.entity.Media;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad the splash stores plays in the built-in player before a free user's movie; a premium user gets none. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdTest {
    private static final String EMAIL = "free@example.com";
    /** The player screen the last {@link #play} opened. */
    private static ActivityController<EasyPlexMainPlayer> controller;

    @Test
    public void aFreeUserWatchesTheStoredAdThenTheMovieFromItsSavedPosition() throws Exception {
        Media movie = movie();
        // The movie was left at 20 s on this device (the player keys resume records by the device's id), past the ad's 4 s.
        AppDriver.saveResumePosition(EMAIL, movie.getId(), 20_000, 60_000);
        JsonObject account = AppDriver.server().store.userByEmail(EMAIL);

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

        // Leaving during the ad writes no resume record; back again, the ad goes on.
        controller.pause().stop();
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(20_000, AppDriver.server().store.resume(account, movie.getId()).get("resumePosition").getAsInt());
        controller.restart().resume();

        assertTrue("the movie follows the ad", AppDriver.runUntil(() -> movie.getVideos().get(0).getLink().equals(playing(player))
                && player.player.isPlaying(), Duration.ofSeconds(20)));
        assertTrue("from its saved position", player.player.getCurrentPosition() >= 20_000);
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
        Activity main = AppDriver.signInLicensed(EMAIL, "free-pass", premium);
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.playerIntent(main, movie.getId(), premium)).setup();
        return controller.get();
    }
}
