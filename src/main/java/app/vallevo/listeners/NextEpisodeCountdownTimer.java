/*
 * Counts down to the next episode on the episode details screen. It updates the "Up Next" label on
 * each tick and clicks the next-episode button when time runs out.
 */
package app.vallevo.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import app.ui.listeners.BufferUtils;

import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

public class NextEpisodeCountdownTimer extends CountDownTimer {

    public final EpisodeDetailsActivity activity;

    public NextEpisodeCountdownTimer(EpisodeDetailsActivity episodeDetailsActivity, long l, long l1) {
        super(l, l1);
        activity = episodeDetailsActivity;
    }

    @Override
    public void onFinish() {
        // Uses performClick, so the button's own click handler runs exactly as if the user had
        // tapped it.
        activity.binding.nextEpisodeButton.performClick();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 4999 ms remaining shows "Up Next in : 4 s".
        activity.binding.upNextText.setText(BufferUtils.newBuilderWith("Up Next in : ").append(millisUntilFinished / 1000).append(" s").toString());
    }
}
