package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;

/** Appnext interstitial before a live channel in the player: once closed the channel plays. */
public class AppnextAdClosedListener implements OnAdClosed {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public AppnextAdClosedListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        LiveTvAdapter.play(holder.adapter, media);
    }
}
