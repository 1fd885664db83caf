package com.fenlanex.ui.player.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.AdConfigProvider;
import app.util.PlayerUtils;
import com.fenlanex.AppDriver;
import com.fenlanex.EasyPlexApp;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The player's seek bar, time texts, restart offer and settings sheet, on the player a premium user opens from a movie's details screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private static final String EMAIL = "free@example.com";
    private Media movie;
    private ActivityController<EasyPlexMainPlayer> controller;
    private EasyPlexMainPlayer player;
    private UIControllerView controls;

    @Before
    public void openTheMoviesPlayer() throws Exception {
        AppDriver.server().store.setPremium(EMAIL, 1);
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        movie = new Gson().fromJson(AppDriver.server().store.list("movies").get(0), Media.class);
        // The movie starts from its beginning.
        JsonObject account = AppDriver.server().store.userByEmail(EMAIL);
        JsonObject start = new JsonObject();
        start.addProperty("tmdb", movie.getId());
        start.addProperty("resumeWindow", 0);
        start.addProperty("resumePosition", 0);
        start.addProperty("movieDuration", 0);
        start.addProperty("deviceId", "0123456789abcdef");
        start.add("profile_id", account.get("id"));
        AppDriver.server().store.saveResume(account, start);
        Activity main = AppDriver.signIn(AppDriver.start(), EMAIL, "free-pass");
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        AdConfigProvider user = app.component.get(AdConfigProvider.class);
        assertTrue(AppDriver.runUntil(() -> user.getUserInfo() != null && user.getUserInfo().getPremium() != null
                && user.getUserInfo().getPremium() == 1, Duration.ofSeconds(10)));
        app.component.get(SharedPreferences.class).edit().putString(app.component.cuePoint.get(), "1").commit();

        // Home card, Play, the first quality, the built-in player row.
        RecyclerView row = main.findViewById(R.id.recycler_cats_home);
        assertTrue(AppDriver.runUntil(() -> row.getAdapter().getItemCount() > 0, Duration.ofSeconds(10)));
        List<Media> cards = ((app.ads.MediaAdapter) row.getAdapter()).items;
        int i = 0;
        while (!cards.get(i).getId().equals(movie.getId())) i++;
        row.scrollToPosition(i);
        AppDriver.run(Duration.ofMillis(100));
        ((app.ads.MediaAdapter.ViewHolder) row.findViewHolderForAdapterPosition(i)).binding.itemContainer.performClick();
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue(AppDriver.runUntil(() -> details.mediaLoaded, Duration.ofSeconds(10)));
        details.binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.nextStarted(details)).setup();
        player = controller.get();
        controls = (UIControllerView) player.controllerView;
        assertTrue(AppDriver.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(10)));
    }

    @After
    public void undoPremium() throws Exception {
        AppDriver.server().store.setPremium(EMAIL, 0);
    }

    @Test
    public void seekBarAndTimesFollowPlaybackAndADragSeeks() {
        SeekBar bar = controls.binding.seekBar;
        TextView position = controls.binding.currentTimeText;
        assertTrue("the bar and the times follow playback", AppDriver.runUntil(() -> bar.getProgress() > 3000
                && bar.getMax() == player.player.getDuration()
                && position.getText().toString().equals(PlayerUtils.formatTime(bar.getProgress(), false)), Duration.ofSeconds(15)));
        int duration = bar.getMax();
        assertEquals(PlayerUtils.formatTime(duration, false), controls.binding.durationText.getText().toString());
        assertTrue(AppDriver.visibleTexts(player).contains(PlayerUtils.formatTime(duration - bar.getProgress(), true)));
        // the title is drawn once
        assertEquals(1, AppDriver.visibleTexts(player).stream().filter(movie.getTitle()::equals).count());

        // a drag to three quarters of the bar
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        float y = at[1] + bar.getHeight() / 2f;
        float from = at[0] + bar.getPaddingLeft();
        float to = at[0] + bar.getPaddingLeft() + 0.75f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, to, y, 0));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(0.75 * duration, player.player.getCurrentPosition(), 3000);
        AppDriver.run(Duration.ofSeconds(2));
        assertEquals(player.player.getCurrentPosition(), bar.getProgress(), 1500);
    }

    @Test
    public void backFromTheBackgroundTheRestartOfferStartsOverAndSpeedIsListedOnce() {
        AppDriver.run(Duration.ofSeconds(4));
        controller.pause().stop();
        controller.restart().resume();
        assertTrue(player.restartDialog.isShowing());
        assertTrue("the saved position is resumed", AppDriver.runUntil(() -> player.player != null
                && player.player.getCurrentPosition() > 3000, Duration.ofSeconds(10)));
        find(player.restartDialog.getWindow().getDecorView(), player.getString(R.string.player_restart)).performClick();
        assertFalse(player.restartDialog.isShowing());
        assertTrue(player.player.getCurrentPosition() < 1000);

        controls = (UIControllerView) player.controllerView;
        controls.binding.speedButton.performClick();
        View sheet = player.bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        assertEquals(1, count(sheet, player.getString(R.string.playback_setting_speed_title)));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int count(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }
}
