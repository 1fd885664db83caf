/*
 * Holds everything one episode's quality dialog needs so that a tap can rebuild the player's
 * current media. The two public constructors differ only in where the cover, episode number and
 * overview come from. Both delegate to the private one, which stores each value once. On a click,
 * onClick merges these stored values with the media-wide state held by the player's presenter and
 * with the chosen quality's URL, then saves the result as the player's current media and plays it.
 */
package playerlisteners;

import android.content.DialogInterface;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.home.model.HomeData;
import app.media.MediaIntentBuilder;
import episodes.Episode;
import player.CastMediaProvider;
import quality.QualityOption;

/**
 * The quality choice for an episode picked in the player (type "anime" or "1"): plays the
 * episode from the chosen quality, built as the player builds it from a single quality.
 */
public class SeasonOptionsHolder implements DialogInterface.OnClickListener {
    /**
     * The activity that owns the dialog; onClick reads its presenter and replaces its current
     * media.
     */
    public final EasyPlexMainPlayer player;
    public final String server;
    public final String type;
    public final String description;
    public final ArrayList<QualityOption> qualities;
    public final String cover;
    public final Integer episodeNumber;
    public final String overview;
    public final HomeData episodes;
    public final int index;
    public final int hls;
    public final int season;
    public final int finalEpisode;
    public final String drmUuid;
    public final String drmLicense;
    public final int drm;

    /** An anime episode: its cover and episode number are given. */
    public SeasonOptionsHolder(EasyPlexMainPlayer player, String server, String type, String description,
            ArrayList<QualityOption> qualities, String cover, Integer episodeNumber, HomeData episodes, int index,
            int hls, int season, int finalEpisode, String drmUuid, String drmLicense, int drm) {
        // Passes null as the overview, so an anime episode's media carries no overview text.
        this(player, server, type, description, qualities, cover, episodeNumber, null, episodes, index, hls, season,
                finalEpisode, drmUuid, drmLicense, drm);
    }

    /** A series episode: its overview is given; the cover and number come from the episode. */
    public SeasonOptionsHolder(EasyPlexMainPlayer player, String server, String type, String description,
            ArrayList<QualityOption> qualities, HomeData episodes, int index, String overview, int hls, int season,
            int finalEpisode, String drmUuid, String drmLicense, int drm) {
        // Looks up the same episode twice, once for its still image and once for its id, so index
        // must lie within the episode list or construction throws IndexOutOfBoundsException.
        this(player, server, type, description, qualities, ((Episode) episodes.getEpisodes().get(index)).getStillPath(),
                ((Episode) episodes.getEpisodes().get(index)).getId(), overview, episodes, index, hls, season,
                finalEpisode, drmUuid, drmLicense, drm);
    }

    private SeasonOptionsHolder(EasyPlexMainPlayer player, String server, String type, String description,
            ArrayList<QualityOption> qualities, String cover, Integer episodeNumber, String overview,
            HomeData episodes, int index, int hls, int season, int finalEpisode, String drmUuid, String drmLicense,
            int drm) {
        this.player = player;
        this.server = server;
        this.type = type;
        this.description = description;
        this.qualities = qualities;
        this.cover = cover;
        this.episodeNumber = episodeNumber;
        this.overview = overview;
        this.episodes = episodes;
        this.index = index;
        this.hls = hls;
        this.season = season;
        this.finalEpisode = finalEpisode;
        this.drmUuid = drmUuid;
        this.drmLicense = drmLicense;
        this.drm = drm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CastMediaProvider state = player.getPresenter();
        Episode episode = (Episode) episodes.getEpisodes().get(index);
        // which is read as a position in qualities, so the list must follow the order of the
        // dialog's items. The episode id is sent twice as a string. The vote average goes through
        // Float.parseFloat, which throws NumberFormatException if the text is not a number.
        player.currentMedia = MediaIntentBuilder.build(state.getMediaId(), null, server, type, description,
                qualities.get(which).url, cover, null, episodeNumber, state.getSeasonId(),
                String.valueOf(episode.getId()), overview, episode.getName(), state.getSeasonNumber(), index,
                String.valueOf(episode.getId()), state.getPremium(), hls, null, state.getImdbId(),
                state.getPosterPath(), season, finalEpisode, state.getMediaGenre(), state.getSerieName(),
                Float.parseFloat(episode.getVoteAverage()), drmUuid, drmLicense, drm);
        // Plays from the field just set, so anything that reads currentMedia afterwards sees this
        // episode at this quality.
        player.startPlayback(player.currentMedia);
    }
}
