package com.fenlanex.ui.player.activities;

/**
 * The player's stream-link choice for an episode (named as the player's inner callback): the
 * links picked through StreamLinkClickListener play in this player.
 */
public class EasyPlexMainPlayer$StreamLinksCallback {
    public final EasyPlexMainPlayer this$0;

    public EasyPlexMainPlayer$StreamLinksCallback(EasyPlexMainPlayer player) {
        this.this$0 = player;
    }
}
