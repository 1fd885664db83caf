package com.fenlanex.ui.player.activities;

/**
 * Fills the player's media row with a loaded page (LiveDataObserver kind 5); it reaches the player
 * through task, this$0 and controller, which all stand for this loader.
 */
public class MediaListLoader {
    public final MediaListLoader task = this, this$0 = this, controller = this;
    public final EasyPlexMainPlayer activity;

    public MediaListLoader(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }
}
