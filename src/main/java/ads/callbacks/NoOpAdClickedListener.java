/*
 * Shared Appnext click callback that ignores ad clicks. It holds no state, so one INSTANCE serves
 * every caller.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

public final class NoOpAdClickedListener implements OnAdClicked {
    public static final NoOpAdClickedListener INSTANCE = new NoOpAdClickedListener();

    @Override
    public void adClicked() {
        // No action needed.
    }
}
