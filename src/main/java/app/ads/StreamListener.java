/*
 * Receives the quality list a link resolver produces for a featured stream and turns the viewer's
 * choice into a player launch. A single quality plays at once; with several, a cancelable dialog
 * lists each label and the tapped index plays. Playing builds a media intent from the stream
 * details captured at construction, plus the media's id, featured flag, external id and name and
 * the adapter's genre. It stores that intent on the adapter and starts EasyPlexMainPlayer with it
 * and the media as extras.
 */
package app.ads;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import quality.QualityOption;

/**
 * Gets the qualities resolved from a featured stream's link: several are offered to pick from,
 * and the chosen (or only) one plays in the app's player with the stream's details.
 */
public class StreamListener implements DialogBuilder.QualityCallback {
    /**
     * The featured row's listener, whose adapter supplies the context and genre and holds the
     * mediaIntent slot that play overwrites.
     */
    public final FeaturedAdapter.AdsListener holder;
    public final CastSession castSession;
    public final Media media;
    public final String description, currentSeason, streamTitle;
    public final int position;
    public final String backdropUrl;
    public final Integer seasonId;
    public final String currentEpisode, imdb, mediaType, streamLabel, v, previousSeason;
    public final int tvgId;
    public final String logo;
    public final Integer streamHeight, streamFileSize;
    public final float rating;
    public final String streamBandwidth, streamLanguage;
    public final int bingeWatchingOrder;

    /**
     * Every argument is stored as given and read only when play runs, so the launch uses the
     * values from when this listener was built, not from when the qualities arrive.
     */
    public StreamListener(FeaturedAdapter.AdsListener holder, CastSession castSession, Media media, String description,
                          String currentSeason, String streamTitle, int position, String backdropUrl, Integer seasonId,
                          String currentEpisode, String imdb, String mediaType, String streamLabel, String v,
                          String previousSeason, int tvgId, String logo, Integer streamHeight, Integer streamFileSize,
                          float rating, String streamBandwidth, String streamLanguage, int bingeWatchingOrder) {
        this.holder = holder;
        this.castSession = castSession;
        this.media = media;
        this.description = description;
        this.currentSeason = currentSeason;
        this.streamTitle = streamTitle;
        this.position = position;
        this.backdropUrl = backdropUrl;
        this.seasonId = seasonId;
        this.currentEpisode = currentEpisode;
        this.imdb = imdb;
        this.mediaType = mediaType;
        this.streamLabel = streamLabel;
        this.v = v;
        this.previousSeason = previousSeason;
        this.tvgId = tvgId;
        this.logo = logo;
        this.streamHeight = streamHeight;
        this.streamFileSize = streamFileSize;
        this.rating = rating;
        this.streamBandwidth = streamBandwidth;
        this.streamLanguage = streamLanguage;
        this.bingeWatchingOrder = bingeWatchingOrder;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // With one quality there is nothing to choose, so index 0 plays directly; this relies on
        // the resolver passing at least one entry.
        if (!multipleQualities) {
            play(qualities.get(0).url);
            return;
        }
        // Labels are copied in list order, so the dialog's which index maps straight back to the
        // same entry: tapping the second row plays qualities.get(1).url.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(holder.adapter.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> play(qualities.get(which).url))
                .show();
    }

    /** Starts the player on url, as the direct launch of MediaOptionClickListener does. */
    final void play(String url) {
        // The intent is kept on the adapter, and the same object goes into the launch intent
        // below; each new launch replaces it.
        holder.adapter.mediaIntent = MediaIntentBuilder.create(media.getId(), null, description, currentSeason, streamTitle,
                url, backdropUrl, null, seasonId, currentEpisode, imdb, mediaType, streamLabel, v, null, previousSeason,
                media.getFeatured(), tvgId, null, media.getExternalId(), logo, streamHeight, streamFileSize,
                holder.adapter.genre, media.getName(), rating, streamBandwidth, streamLanguage, bingeWatchingOrder);
        Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", holder.adapter.mediaIntent);
        intent.putExtra("movie", media);
        holder.adapter.context.startActivity(intent);
    }

    @Override
    public void onError() {
        // A failed resolve only shows a short toast; nothing plays and the adapter's stored intent
        // is left as it was.
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
