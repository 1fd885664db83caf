/*
 * Sends an Appnext ad-closed event to the quality picker of the holder that asked for the ad.
 * classId picks the holder type. 0 casts the stored object to
 * InterstitialAds.InterstitialAdsHandler, and any other value casts it to
 * EpisodeAdapter.EpisodeViewHolder. Both get the stream item, index and context given to the
 * constructor.
 */
package app.ads.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdClosed;

import stream.StreamItem;

public final class AdClosedCallback implements OnAdClosed {
    /**
     * Chooses the cast in onAdClosed. If classId does not match the real type of activity, a
     * ClassCastException is thrown only when the ad closes, not at construction.
     */
    public final int classId;
    public final Object activity;
    public final StreamItem endUnitConfigHolder;
    public final int requestedAdIndex;
    public final Context streamLinks;

    /**
     * The holder is stored as Object, so either holder type can be passed in.
     */
    public AdClosedCallback(RecyclerView.ViewHolder activity, StreamItem endUnitConfigHolder, int requestedAdIndex, Context streamLinks, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.endUnitConfigHolder = endUnitConfigHolder;
        this.requestedAdIndex = requestedAdIndex;
        this.streamLinks = streamLinks;
    }

    @Override
    public final void onAdClosed() {
        switch (classId) {
            case 0 -> ((InterstitialAds.InterstitialAdsHandler) activity).showQualityPicker(endUnitConfigHolder, requestedAdIndex, streamLinks);
            default -> {
                final EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) activity;
                final StreamItem mediaItem2 = endUnitConfigHolder;
                final int requestedAdIndex2 = requestedAdIndex;
                final Context context = streamLinks;
                final int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
                episodeViewHolder.showQualityPicker(mediaItem2, requestedAdIndex2, context);
            }
        }
    }
}
