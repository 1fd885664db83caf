/*
 * Singleton Appnext error callback; on an error it only reads the history row's static ad state
 * into a local.
 */
package app.player.options;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error listener
 */
public final class AppnextErrorListener implements OnAdError {

    public static final AppnextErrorListener INSTANCE = new AppnextErrorListener();

    @Override
    public final void adError(String errMsg) {
        int state = HistoryAdapter.HistoryViewHolder.adState;
    }
}
