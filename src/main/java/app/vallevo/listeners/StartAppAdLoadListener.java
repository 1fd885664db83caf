package app.vallevo.listeners;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp rewarded video of the series episode list: shown as soon as it is received. */
public class StartAppAdLoadListener implements AdEventListener {
    public final SeasonAdapter.EpisodeViewHolder host;

    public StartAppAdLoadListener(SeasonAdapter.EpisodeViewHolder host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        host.adapter.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
