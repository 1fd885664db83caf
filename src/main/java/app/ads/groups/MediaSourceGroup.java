package app.ads.groups;

import java.util.List;

import stream.StreamItem;

/**
 * A season as the source dialogs read it; {@link seasons.EpisodeItem} implements it.
 */
public interface MediaSourceGroup {

    String getId();

    String getGroupId();

    String getNumber();

    String getSeasonNumber();

    List<StreamItem> getEpisodes();

    List<StreamItem> getSources();
}
