package com.fenlanex.ui.player.activities;

/**
 * Fills the player's media row with a loaded page (ObserverDispatcher kind 4); it reaches the
 * player through parent, this$0 and controller, which all stand for this observer.
 */
public class PlaybackObserver {
    public final PlaybackObserver parent = this, this$0 = this, controller = this;
    public final EasyPlexMainPlayer player;

    public PlaybackObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
