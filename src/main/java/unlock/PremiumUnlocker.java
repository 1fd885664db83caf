package unlock;

import javax.inject.Inject;

import com.appodeal.ads.Appodeal;

/** Unlocks premium playback for a premium user: the player's pending interstitial is dropped. */
public class PremiumUnlocker {
    @Inject
    public PremiumUnlocker() {
    }

    public void release() {
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }
}
