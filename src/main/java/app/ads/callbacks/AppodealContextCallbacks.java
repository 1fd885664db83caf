/*
 * Drives an Appodeal interstitial shown before an episode's quality picker. The ad is shown as
 * soon as it loads, and closing it opens the picker for the stored item, position and context.
 * Every other event is ignored, so a failed load or show never reaches the picker through this
 * class.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AppodealContextCallbacks implements InterstitialCallbacks {
    public final EpisodeAdapter.EpisodeViewHolder viewHolder;
    public final Context context;
    public final StreamItem item;
    public final int position;
    public AppodealContextCallbacks(EpisodeAdapter.EpisodeViewHolder viewHolder,
                                    Context context,
                                    StreamItem item,
                                    int position) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onInterstitialExpired() {

    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // Shows the ad with the stored context, which must be the player activity for the cast to
        // pass; the boolean argument is not read.
        Appodeal.show(((EasyPlexMainPlayer) context),Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        viewHolder.showQualityPicker(item, position, context);
    }
}
