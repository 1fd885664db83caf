/*
 * Holds the player, the episode list and the episode's index until the AppLovin interstitial is
 * hidden, then plays that episode; the other ad events are left empty.
 */
package app.player.listeners;

import app.home.model.HomeData;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/** AppLovin interstitial before the player's next episode: once hidden the episode plays. */
public class ApplovinInterstitialListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;

    public ApplovinInterstitialListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // "1".equals keeps a null media type from throwing. Null, "anime" or any other value sends
        // the episode to playAnimeEpisode, and only "1" plays it as a series episode.
        if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
