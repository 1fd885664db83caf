/*
 * An Appnext click callback whose only effect is to read one of two static fields, chosen by its
 * type code; FIRST (0) and SECOND (1) cover both branches.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

import app.util.PlayerUtils;

public final class AdClickHandler implements OnAdClicked {
    public final int type;

    public AdClickHandler(int type) {
        this.type = type;
    }

    public static final AdClickHandler FIRST = new AdClickHandler(0);

    public static final AdClickHandler SECOND = new AdClickHandler(1);

    @Override
    public final void adClicked() {
        // Only reads a static field, which makes sure its class is loaded
        switch(this.type) {
            case 0: { int viewType = EpisodesAdapter.QualityResultListener.viewType; return; }
            // Any type other than 0, including SECOND's 1, takes this branch.
            default: { int flag = PlayerUtils.FLAG; return; }
        }
    }
}
