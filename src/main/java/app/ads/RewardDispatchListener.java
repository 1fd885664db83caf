/*
 * Runs when a rewarded ad reports that the user earned the reward. It then opens the media
 * captured at construction through the matching open method of the held ads listener. The reward
 * item itself is not read.
 */
package app.ads;

import app.ui.listeners.StringUtils;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.fenlanex.data.local.entity.Media;

public final class RewardDispatchListener implements OnUserEarnedRewardListener {
    public final FeaturedAdapter.AdsListener adsListener;
    public final String type;
    public final Media media;

    public RewardDispatchListener(FeaturedAdapter.AdsListener adsListener, String str, Media media) {
        this.adsListener = adsListener;
        this.type = str;
        this.media = media;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardUserItem) {
        FeaturedAdapter.AdsListener adsListener = this.adsListener;
        String str = this.type;
        Media media = this.media;
        // The kind string picks the opener: serie, movie, anime or streaming. A null kind makes
        // the string switch throw NullPointerException.
        switch (str) {
            case "serie":
                adsListener.openSerie(media);
                break;
            case "movie":
                adsListener.openMovie(media);
                break;
            case "anime":
                adsListener.openAnime(media);
                break;
            case "streaming":
                adsListener.openStreaming(media);
                break;
            default:
                // Any other kind throws IllegalStateException instead of opening anything.
                throw new IllegalStateException(StringUtils.concat("Unexpected value: ", str));
        }
    }

}
