/*
 * Opens the built-in player for the first stored movie as a premium user and checks its controls
 * against live playback. The setup marks the account premium on the server, saves a zero resume
 * position, signs in, builds EasyPlexMainPlayer through a Robolectric controller and waits for the
 * player to be ready; the teardown removes premium again. Both tests share the controller, the
 * activity and its controls view. The second test reads the controls view again after the stop and
 * restart instead of using the one captured in setup.
 */
package com.fenlanex.ui.player.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import app.util.PlayerUtils;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The player's seek bar, time texts, restart offer and settings sheet, on the player a premium user opens from a movie's details screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    /**
     * The premium flag, the saved resume position and the sign-in all key on this one account, so
     * changing it means changing all three together.
     */
    private static final String EMAIL = "free@example.com";
    private Media movie;
    private ActivityController<EasyPlexMainPlayer> controller;
    private EasyPlexMainPlayer player;
    private UIControllerView controls;

    @Before
    public void openTheMoviesPlayer() throws Exception {
        // Premium is set on the server before signing in, and undoPremium sets it back to 0 after
        // each test so the flag does not carry into later tests.
        AppDriver.server().store.setPremium(EMAIL, 1);
        movie = new Gson().fromJson(AppDriver.server().store.list("movies").get(0), Media.class);
        // The movie starts from its beginning.
        AppDriver.saveResumePosition(EMAIL, movie.getId(), 0, 0);
        Activity main = AppDriver.signInLicensed(EMAIL, "free-pass", 1);
        // Home card, Play, the first quality, the built-in player row.
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.playerIntent(main, movie.getId(), 1)).setup();
        player = controller.get();
        controls = (UIControllerView) player.controllerView;
        // Every test assumes a ready player; if the media is not ready within ten seconds, setup
        // fails before any test body runs.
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
        // All three conditions are read in one poll, so they must hold at the same instant:
        // playback past 3 s, the bar's max equal to the duration in ms, and the position text
        // equal to the formatted progress.
        assertTrue("the bar and the times follow playback", AppDriver.runUntil(() -> bar.getProgress() > 3000
                && bar.getMax() == player.player.getDuration()
                && position.getText().toString().equals(PlayerUtils.formatTime(bar.getProgress(), false)), Duration.ofSeconds(15)));
        int duration = bar.getMax();
        assertEquals(PlayerUtils.formatTime(duration, false), controls.binding.durationText.getText().toString());
        // The remaining-time text is the formatted difference with the second argument true; a
        // duration of 120000 and progress of 4000 give the text for 116000.
        assertTrue(AppDriver.visibleTexts(player).contains(PlayerUtils.formatTime(duration - bar.getProgress(), true)));
        // the title is drawn once
        assertEquals(1, AppDriver.visibleTexts(player).stream().filter(movie.getTitle()::equals).count());

        // a drag to three quarters of the bar
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        float y = at[1] + bar.getHeight() / 2f;
        // The drag runs from the track's left edge to three quarters of the track between the
        // paddings: with screen x 0, width 1000 and paddings of 20, from is 20 and to is 20 + 0.75
        // × 960 = 740.
        float from = at[0] + bar.getPaddingLeft();
        float to = at[0] + bar.getPaddingLeft() + 0.75f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long down = SystemClock.uptimeMillis();
        // The three events share one down time, so the bar treats them as one gesture: a press, a
        // move 100 ms later and a release 200 ms in.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, to, y, 0));
        AppDriver.run(Duration.ofMillis(500));
        // The seek must land within 3 s of three quarters; for a 120000 ms movie, anywhere from
        // 87000 to 93000.
        assertEquals(0.75 * duration, player.player.getCurrentPosition(), 3000);
        AppDriver.run(Duration.ofSeconds(2));
        // After two more seconds of playback, the bar must have caught up with the player to
        // within 1.5 s.
        assertEquals(player.player.getCurrentPosition(), bar.getProgress(), 1500);
    }

    @Test
    public void backFromTheBackgroundTheRestartOfferStartsOverAndSpeedIsListedOnce() {
        // Four seconds of playback put the saved position past the 3 s threshold that is checked
        // after resuming.
        AppDriver.run(Duration.ofSeconds(4));
        // Pause and stop, then restart and resume, stand for leaving the app and coming back,
        // which is what brings up restartDialog.
        controller.pause().stop();
        controller.restart().resume();
        assertTrue(player.restartDialog.isShowing());
        // player.player is checked for null first, because it is polled right after the restart.
        assertTrue("the saved position is resumed", AppDriver.runUntil(() -> player.player != null
                && player.player.getCurrentPosition() > 3000, Duration.ofSeconds(10)));
        // The Restart button is found by its label inside the dialog's decor view.
        find(player.restartDialog.getWindow().getDecorView(), player.getString(R.string.player_restart)).performClick();
        assertFalse(player.restartDialog.isShowing());
        // A position under 1 s means playback started over instead of resuming near 4 s.
        assertTrue(player.player.getCurrentPosition() < 1000);

        controls = (UIControllerView) player.controllerView;
        controls.binding.speedButton.performClick();
        // Counting only inside the material bottom-sheet container keeps rows from other windows
        // out of the count.
        View sheet = player.bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // A duplicated speed row would make this count 2.
        assertEquals(1, count(sheet, player.getString(R.string.playback_setting_speed_title)));
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given string, or
     * null if none does; contentEquals compares characters, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Walks the same depth-first order as find, but sums every match, the root included.
     */
    private static int count(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }
}
