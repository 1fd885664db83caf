/*
 * Appnext click callback that stores a kind code, with four shared instances for kinds 0 to 3. Its
 * click handler branches on the kind, and every branch is empty.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickHandler2 implements OnAdClicked {
    public static final AdClickHandler2 STREAMING_CLICK = new AdClickHandler2(0);
    public static final AdClickHandler2 EPISODE_CLICK = new AdClickHandler2(1);

    public static final AdClickHandler2 DETAILS_CLICK = new AdClickHandler2(2);
    public static final AdClickHandler2 HISTORY_CLICK = new AdClickHandler2(3);

    public final int kind;

    public AdClickHandler2(int kind) {
        this.kind = kind;
    }

    // Clicks are not acted on for any kind.
    @Override
    public final void adClicked() {
        // Kind 3, used by HISTORY_CLICK, and any value above 2 fall into the default branch.
        switch (kind) {
            case 0 -> { }
            case 1 -> { }
            case 2 -> { }
            default -> { }
        }
    }
}
