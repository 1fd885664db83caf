/*
 * Counts down on the notification launch screen. It updates the up-next label on each tick and
 * presses the next-up button when the time runs out.
 */
package ads.callbacks;

import app.ui.listeners.BufferUtils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class NextUpTimer extends CountDownTimer {
    public final MovieNotificationLaunchActivity activity;

    public NextUpTimer(MovieNotificationLaunchActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Triggers the button's own click handler, so auto-advance takes the same path as a tap.
        activity.binding.nextUpButton.performClick();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated: 4999 ms displays as 4 s.
        activity.binding.nextUpText.setText(BufferUtils.newBuilderWith("Up Next in : ")
                .append(millisUntilFinished / 1000)
                .append(" s")
                .toString());
    }
}
