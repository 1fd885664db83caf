package app.vast.listeners;

import android.view.View;

import com.explorestack.iab.vast.activity.VastView;

/**
 * Click listener that hands clicks to the VAST view.
 */
public final class VastViewCloseListener implements View.OnClickListener {
    public final VastView vastView;
    public VastViewCloseListener(VastView vastView) {
        this.vastView = vastView;
    }
    
    @Override
    public final void onClick(View v) {
        // The held view, not the clicked one, goes to the static VastView.s.
        VastView.s(vastView);
    }
}
