/*
 * Captures a stream's metadata at construction and, on click, turns it into a media key for the
 * player. The key is written to the shared owner.owner.mediaKey field before it goes into the
 * intent, so the owner keeps the last launched key. The Media itself travels under "movie", and
 * the dialog is hidden after the activity starts.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaIntentBuilder;

/**
 * Opens the selected stream of the media in the EasyPlex player.
 */
public final class PlayerLaunchClickListener implements View.OnClickListener {

    /**
     * Gives access to the adapter through owner.owner, whose context and extraId this listener
     * reads and whose mediaKey it writes.
     */
    public final FeaturedAdapter.AdsListener owner;
    public final Media media;
    public final String sourceName;
    public final String qual;
    public final int position;
    public final String subtitles;
    public final Integer seasonNumber;
    public final String posterUrl;
    public final String backdropUrl;
    public final String overview;
    public final String releaseDate;
    public final String genre;
    public final String language;
    public final int duration;
    public final Integer seasonId;
    public final float progress;
    public final Dialog dialog;
    public final String tvId;
    public final Integer episodeNumber;

    /**
     * The parameter named ignored is not stored; every other argument is kept unchanged in its
     * field.
     */
    public PlayerLaunchClickListener(FeaturedAdapter.AdsListener owner, Media media, String sourceName, String ignored, String qual, int position, String subtitles, Integer seasonNumber, String posterUrl, String backdropUrl, String overview, String releaseDate, String genre, String language, int duration, String tvId, Integer seasonId, Integer episodeNumber, float progress, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.sourceName = sourceName;
        this.position = position;
        this.subtitles = subtitles;
        this.seasonNumber = seasonNumber;
        this.qual = qual;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.overview = overview;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.language = language;
        this.duration = duration;
        this.tvId = tvId;
        this.seasonId = seasonId;
        this.episodeNumber = episodeNumber;
        this.progress = progress;
        this.dialog = dialog;
      }

    @Override
    public final void onClick(View view) {
        // The stream is always the one at position in the first source of the first source group,
        // and its link, header, user agent and DRM value all come from it. The fixed "1" and null
        // arguments are passed as given, and a position past the stream list throws
        // IndexOutOfBoundsException.
        owner.owner.mediaKey = MediaIntentBuilder.create(media.getId(),null,sourceName,"1", qual, media.getSourceGroups().get(0).getSources().get(0).getStreams().get(position).getLink(), subtitles, null, seasonNumber, posterUrl,backdropUrl,overview,releaseDate, genre,null,language,media.getMediaTitle(),duration,null,media.getMediaType(),tvId,seasonId,episodeNumber,owner.owner.extraId,media.getMediaCover(),progress,media.getSourceGroups().get(0).getSources().get(0).getStreams().get(position).getHeader(),media.getSourceGroups().get(0).getSources().get(0).getStreams().get(position).getUserAgent(),media.getSourceGroups().get(0).getSources().get(0).getStreams().get(position).getDrm());
        Intent easyPlexPlayer = new Intent(owner.owner.context, EasyPlexMainPlayer.class);
        easyPlexPlayer.putExtra("easyplex_media_key", owner.owner.mediaKey);
        easyPlexPlayer.putExtra("movie",media);
        owner.owner.context.startActivity(easyPlexPlayer);
        dialog.hide();
    }
}
