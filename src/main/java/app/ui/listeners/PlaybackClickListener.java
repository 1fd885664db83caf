/*
 * Click handler for playback choices that dispatches on kind: kinds 0 to 3 each have a case and
 * any other value uses the history case. Kind 0 hands the chosen stream to an external player app
 * through an Android VIEW intent, and falls back to that app's store page if no activity can take
 * it. The other kinds pass a link from the media's videos, a given URL, or an episode source to a
 * PlayerUtils method, then hide the dialog in extra.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsFragment;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import settings.ActivityContext;
import episodes.EpisodeItem;
import episodes.EpisodeSource;
import app.ads.FeaturedAdapter;
import app.home.model.HomeData;
import app.util.PlayerUtils;
import quality.QualityOption;
import app.model.MediaItem2;
import app.player.options.HistoryAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Interpreted per kind: an option list, a Media, a URL string or a HomeData.
     */
    public final Object items;
    public final int position;
    /**
     * A History for kind 0; a Dialog for every other kind.
     */
    public final Object extra;

    public PlaybackClickListener(Object target, Object items, int position, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AnimeDetailsFragment animeDetailsFragment = (AnimeDetailsFragment) this.target;
                ArrayList options = (ArrayList) this.items;
                int index = this.position;
                History history = (History) this.extra;
                // Throws NullPointerException for a null fragment before the intent is built.
                Objects.requireNonNull(animeDetailsFragment);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) options.get(index)).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                // Referer and User-Agent from settings go into one bundle, attached under both the
                // standard HTTP headers extra and a plain "headers" key.
                bundle.putString("Referer", animeDetailsFragment.owner.outer.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", animeDetailsFragment.owner.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsFragment.owner.outer.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException exception) {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    animeDetailsFragment.owner.outer.startActivity(intent);
                    return;
                }
            case 1:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.target;
                Media media = (Media) this.items;
                int videoIndex = this.position;
                Dialog dialog = (Dialog) this.extra;
                Context context = adsListener.outer.context;
                // The video at videoIndex supplies both the link and the media item passed to
                // playMediaStream.
                String link = ((MediaItem2) media.getVideos().get(videoIndex)).getLink();
                ActivityContext settingsManager = adsListener.outer.settingsManager;
                PlayerUtils.playMediaStream(context, link, media, (MediaItem2) media.getVideos().get(videoIndex));
                dialog.hide();
                return;
            case 2:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) this.target;
                String url = (String) this.items;
                int movieIndex = this.position;
                Dialog dialog2 = (Dialog) this.extra;
                Media media2 = movieNotificationLaunchActivity.media;
                ActivityContext activityContext = movieNotificationLaunchActivity.settingsManager;
                MediaItem2 mediaItem = (MediaItem2) media2.getVideos().get(movieIndex);
                // The URL comes from items, not from the media's videos; the movie activity is
                // both the context and the settings source.
                PlayerUtils.openStream(movieNotificationLaunchActivity, url, media2, activityContext);
                dialog2.hide();
                return;
            case 3:
                ValleVoActivity.SeriePresenter qualityCallback = (ValleVoActivity.SeriePresenter) this.target;
                HomeData homeData = (HomeData) this.items;
                int sourceIndex = this.position;
                Dialog dialog3 = (Dialog) this.extra;
                // Throws NullPointerException for a null presenter before any episode is read.
                Objects.requireNonNull(qualityCallback);
                // Only the first episode is started, using the link from its source at
                // sourceIndex. With no episodes, nothing plays and the dialog stays
                // visible.
                for (EpisodeItem episodeItem : homeData.getEpisodes()) {
                    PlayerUtils.playSeriesEpisode(qualityCallback.outer, ((EpisodeSource) ((EpisodeItem) homeData.getEpisodes().get(0)).getSources().get(sourceIndex)).getLink(), episodeItem, qualityCallback.outer.settingsManager);
                    dialog3.hide();
                    break;
                }
                return;
            default:
                HistoryAdapter.HistoryViewHolder.HistoryRowHost sourcePicker = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) this.target;
                HomeData homeData2 = (HomeData) this.items;
                int historyIndex = this.position;
                Dialog dialog4 = (Dialog) this.extra;
                // Any kind not 0 to 3 lands here; the source at historyIndex of the first episode
                // supplies the link, and that same episode is played.
                PlayerUtils.playSeriesEpisode(sourcePicker.parent.outer.context, ((EpisodeSource) ((EpisodeItem) homeData2.getEpisodes().get(0)).getSources().get(historyIndex)).getLink(), (EpisodeItem) homeData2.getEpisodes().get(0), sourcePicker.parent.outer.settingsManager);
                dialog4.hide();
        }
    }
}
