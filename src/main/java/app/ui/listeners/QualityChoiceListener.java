/*
 * Playback starts for one link chosen from a quality list, and then the dialog that offered it is
 * hidden. The index field picks the link within an item's link list. The kind picks where that
 * item comes from: a stream item, the first episode of a media's first season, or the first
 * episode of home data.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.FeaturedAdapter;
import stream.StreamItem;
import streams.StreamLink;
import seasons.EpisodeItem;
import app.home.model.HomeData;
import app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;

public final class QualityChoiceListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;
    public final int index;
    public final Dialog dialog;

    public QualityChoiceListener(Object host, Object payload, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Analytics.AdHolder adHolder = (Analytics.AdHolder) this.host;
                StreamItem streamItem = (StreamItem) this.payload;
                int i = this.index;
                Dialog dialog2 = this.dialog;
                // The index must lie inside the link list. Otherwise get throws
                // IndexOutOfBoundsException before playback or hiding happens.
                PlayerUtils.playEpisode(adHolder.outer.context, ((StreamLink) streamItem.getLinks().get(i)).getUrl(), streamItem, adHolder.outer.settingsManager);
                // hide, unlike dismiss, keeps the dialog instance alive so it can be shown again.
                dialog2.hide();
                return;
            case 1:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.host;
                Media media = (Media) this.payload;
                int i3 = this.index;
                Dialog dialog3 = this.dialog;
                // This always uses the first episode of the first season. For example, an index of
                // 2 plays that episode's third link, and an empty seasons or episodes list throws.
                PlayerUtils.playEpisode(adsListener.outer.context, ((StreamLink) ((StreamItem) ((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i3)).getUrl(), (StreamItem) ((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0), adsListener.outer.settingsManager);
                dialog3.hide();
                return;
            default:
                HistoryRowHost historyRowHolder = (HistoryRowHost) this.host;
                HomeData homeData = (HomeData) this.payload;
                int i5 = this.index;
                Dialog dialog4 = this.dialog;
                // The row host reaches the context and settings through two outer levels, and it
                // always plays the first home episode's link at the index.
                PlayerUtils.playHomeEpisode(historyRowHolder.outer.outer.context, ((StreamLink) ((StreamItem) homeData.getEpisodes().get(0)).getLinks().get(i5)).getUrl(), (StreamItem) homeData.getEpisodes().get(0), historyRowHolder.outer.outer.settingsManager);
                dialog4.hide();
                return;
        }
    }
}
