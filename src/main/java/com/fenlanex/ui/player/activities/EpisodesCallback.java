package com.fenlanex.ui.player.activities;

/**
 * Fills the player's episode row with a loaded page (LiveDataObserver kind 7); it reaches the
 * player through source, player and controller, which all stand for this callback.
 */
public class EpisodesCallback {
    public final EpisodesCallback source = this, player = this, controller = this;
    public final EasyPlexMainPlayer activity;

    public EpisodesCallback(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }
}
