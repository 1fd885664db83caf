/*
 * Provides two shared listener instances for an ad SDK's ad-opened event; they differ only in the
 * kind value set at construction.
 */
package app.player.listeners;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedHandler implements OnAdOpened {

    /**
     * 0 for playerInstance and 1 for defaultInstance; adOpened takes no action for any value.
     */
    public final int kind;
    public static final AdOpenedHandler defaultInstance = new AdOpenedHandler(1);

    public static final AdOpenedHandler playerInstance = new AdOpenedHandler(0);

    public AdOpenedHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void adOpened() {
        // Neither variant reacts to an opened ad.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }

    }
}
