package utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Row animations of the lists. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Plays a row's entry animation as it appears. The callers pass an animation kind, not a
     * resource: 0 none, 1 rise from below, 2 fade in. Rows shown before the user scrolls (position
     * 0 and up) start one after another; position -1 starts at once.
     */
    public static void setAnimation(View view, int position, int animationRes) {
        Animation animation;
        if (animationRes == 1) {
            animation = new TranslateAnimation(0, 0, view.getResources().getDisplayMetrics().heightPixels / 4f, 0);
        } else if (animationRes == 2) {
            animation = new AlphaAnimation(0f, 1f);
        } else {
            return;
        }
        animation.setDuration(300);
        if (position > 0) {
            animation.setStartOffset(position * 50L);
        }
        view.startAnimation(animation);
    }
}
