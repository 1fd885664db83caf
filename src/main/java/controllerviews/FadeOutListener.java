/*
 * An animation listener that acts only when the animation ends; start and repeat are ignored.
 */
package controllerviews;

import android.view.View;
import android.view.animation.Animation;

import com.fenlanex.ui.player.views.UIControllerView;

/** Hides the controls' back button once its fade-out ends. */
public class FadeOutListener implements Animation.AnimationListener {
    public final UIControllerView controllerView;

    public FadeOutListener(UIControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also drops the button from layout, so it stops taking space
        // and touches.
        controllerView.binding.backButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
