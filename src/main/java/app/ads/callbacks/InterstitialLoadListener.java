package app.ads.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import stream.StreamItem;

/**
 * Admob interstitial load callback
 */
public class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder host;
    public final Context context;
    public final StreamItem listener;
    public final int index;

    /**
     * The context is cast to EasyPlexMainPlayer when the ad loads, so it must be that activity.
     */
    public InterstitialLoadListener(EpisodeAdapter.EpisodeViewHolder host, Context context, StreamItem listener, int index) {
        this.host = host;
        this.context = context;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // On failure the owner's interstitial is cleared and no follow-up step runs.
        host.owner.adMobInterstitial = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is shown right after it loads. The dismissal callback is attached before show()
        // and receives this listener with its stream item and index.
        host.owner.adMobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
        interstitialAd.show((EasyPlexMainPlayer) context);
    }
}
