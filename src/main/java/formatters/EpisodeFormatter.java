package formatters;

import player.CastMediaProvider;

/** Number forms of the player's episode values. */
public final class EpisodeFormatter {
    private EpisodeFormatter() {
    }

    /** The number of the episode now playing, or null when it has none. */
    public static Integer episodeNumber(CastMediaProvider state) {
        String number = state.getEpisodeNumber();
        return number == null || number.isEmpty() ? null : Integer.valueOf(number.trim());
    }
}
