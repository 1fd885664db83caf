/*
 * Starts a live TV channel through LiveTvAdapter.play as soon as a StartApp ad is displayed. The
 * hidden, clicked and not-displayed events are empty, so a display that fails does not start
 * playback from here.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * StartApp play listener
 */
public class StartAppPlayListener implements AdDisplayListener {
    public final Media media;
    public final LiveTvAdapter adapter;

    public StartAppPlayListener(LiveTvAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
        LiveTvAdapter.play(adapter, media);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
