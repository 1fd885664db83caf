package utils;

import android.view.View;
import android.view.animation.Animation;

/** Row animations of the lists. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Plays animationRes on a row as it appears. Rows shown before the user scrolls (position 0
     * and up) start one after another; position -1 starts at once.
     */
    public static void setAnimation(View view, int position, int animationRes) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animationRes);
        if (position > 0) {
            animation.setStartOffset(position * 50L);
        }
        view.startAnimation(animation);
    }
}
