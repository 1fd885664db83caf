/*
 * StartApp display listener for an episode row. As soon as the ad is displayed, it opens the
 * episode view holder's quality picker with the saved stream item, position and context. Hidden,
 * clicked and not-displayed events are ignored.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Opens the quality picker for the episode once the StartApp ad has been displayed.
 */
public class StartAppDisplayListener4 implements AdDisplayListener {

    public final EpisodeAdapter.EpisodeViewHolder callback;

    public final StreamItem media;

    public final int position;

    public final Context context;

    public StartAppDisplayListener4(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, StreamItem streamItem, int position, Context context) {
        this.callback = episodeViewHolder;
        this.media = streamItem;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Runs on display rather than on close, so the picker is opened while the ad is being
        // shown.
        this.callback.showQualityPicker(this.media, this.position, this.context);
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
