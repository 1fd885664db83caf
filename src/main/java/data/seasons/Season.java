package data.seasons;

import java.util.List;

import stream.StreamItem;

/**
 * A season as the interstitial and stream option callbacks read it; {@link seasons.EpisodeItem}
 * implements it.
 */
public interface Season {

    List<StreamItem> getEpisodes();
}
