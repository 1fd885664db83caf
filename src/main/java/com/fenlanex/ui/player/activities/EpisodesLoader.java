package com.fenlanex.ui.player.activities;

/** Loads the season's episodes into the player's episode strip. */
public class EpisodesLoader {
    public final EasyPlexMainPlayer player;

    public EpisodesLoader(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** Fills the strip with a loaded page (LiveDataChangeObserver kind 6). */
    public class EpisodesObserver {
        public final EpisodesLoader outer = EpisodesLoader.this;
    }
}
