/*
 * Starts playback of an episode in the stream quality the user picked from a dialog. The
 * constructor captures the episode list, the position of the episode and its display details. On
 * click, it merges these with the series data of the current media provider and the URL of the
 * chosen source into a new media item. It stores that item as the player's current media and
 * starts playback from it.
 */
package app.player.listeners;

import android.content.DialogInterface;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer$StreamLinksCallback;

import java.util.ArrayList;

import app.home.model.HomeData;
import player.CastMediaProvider;
import app.media.MediaIntentBuilder;
import stream.StreamItem;

public final class StreamLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * The player activity is reached through this reference on each click.
     */
    public final EasyPlexMainPlayer$StreamLinksCallback owner;
    public final String label;
    public final String path;
    public final String url;
    /**
     * Holds QualityOption entries in dialog row order; the clicked index picks the stream URL.
     */
    public final ArrayList sources;
    public final HomeData episodes;
    /**
     * Index of the episode to play in the episode list; it is also passed on as the position in
     * the built media.
     */
    public final int position;
    public final String imageUrl;
    /**
     * Season, episode and duration are copied unchanged into the built media item.
     */
    public final int season;
    public final int episode;
    public final int duration;
    public final String overview;
    public final String backdrop;
    public final int index;


    public StreamLinkClickListener(EasyPlexMainPlayer$StreamLinksCallback owner, String label, String path,
                                   String url, ArrayList sources,
                                   HomeData episodes, int position, String imageUrl,
                                   int season, int episode, int duration,
                                   String overview, String backdrop, int index) {

        this.owner = owner;
        this.label = label;
        this.path = path;
        this.url = url;
        this.sources = sources;
        this.episodes = episodes;
        this.position = position;
        this.imageUrl = imageUrl;
        this.season = season;
        this.episode = episode;
        this.duration = duration;
        this.overview = overview;
        this.backdrop = backdrop;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The player's media provider must be a CastMediaProvider, because every provider lookup
        // in the build call casts to it.
        EasyPlexMainPlayer parent = owner.this$0;
        // Float.parseFloat throws when the episode's vote average is null or not a number, and
        // then nothing plays.
        parent.currentMedia = MediaIntentBuilder.build(((CastMediaProvider) parent.getMediaProvider()).getMediaId(), null,
                label, path, url, ((quality.QualityOption) sources.get(i)).url,
                ((StreamItem) episodes.getEpisodes().get(position)).getStillPath(), null,
                ((StreamItem) episodes.getEpisodes().get(position)).getId(),
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getSeasonId(),
                String.valueOf(((StreamItem) episodes.getEpisodes().get(position)).getId()), imageUrl,
                ((StreamItem) episodes.getEpisodes().get(position)).getName(),
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getSeasonNumber(), position,
                String.valueOf(((StreamItem) episodes.getEpisodes().get(position)).getId()),
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getPremium(), season, null,
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getImdbId(),
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getPosterPath(), episode, duration,
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getMediaGenre(),
                ((CastMediaProvider) owner.this$0.getMediaProvider()).getSerieName(),
                Float.parseFloat(((StreamItem) episodes.getEpisodes().get(position)).getVoteAverage()),
                overview, backdrop, index);
        // Playback is started from the stored field, so the stored current media and what plays
        // are the same item.
        EasyPlexMainPlayer player = owner.this$0;
        player.startPlayback(player.currentMedia);
    }
}
