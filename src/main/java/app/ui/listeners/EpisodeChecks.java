package app.ui.listeners;

import stream.StreamItem;

/** Checks of the resume rows. */
public final class EpisodeChecks {
    private EpisodeChecks() {
    }

    /** True when tmdb is the id of the episode. */
    public static boolean hasTmdb(StreamItem episode, String tmdb) {
        return tmdb != null && tmdb.equals(String.valueOf(episode.getId()));
    }
}
