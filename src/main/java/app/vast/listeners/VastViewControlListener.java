package app.vast.listeners;

import android.view.View;

import com.explorestack.iab.vast.activity.VastView;

/**
 * Click listener that forwards clicks to the VAST view.
 */
public final class VastViewControlListener implements View.OnClickListener {

    /**
     * The view that receives every click; it is fixed at construction and the clicked view itself
     * is ignored.
     */
    public final VastView vastView;

    public VastViewControlListener(VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public final void onClick(View view) {
        vastView.w();
    }
}
