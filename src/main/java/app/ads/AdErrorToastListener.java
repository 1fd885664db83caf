/*
 * Shows each ad error message as a short toast, using the context of the adapter behind the held
 * quality listener.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorToastListener implements OnAdError {
    public final EpisodesAdapter.QualityResultListener listener;

    public AdErrorToastListener(EpisodesAdapter.QualityResultListener qualityResultListener) {
        this.listener = qualityResultListener;
    }

    @Override
    public final void adError(String str) {
        // Concatenating with an empty string turns a null message into the text "null".
        Toast.makeText(this.listener.adapter.context, "" + str, 0).show();
    }
}
