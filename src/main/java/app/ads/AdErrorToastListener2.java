/*
 * Shows an ad error as a short toast, taking the Context from a target whose expected type is
 * chosen by the kind code.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

public final class AdErrorToastListener2 implements OnAdError {
    public final int kind;
    public final Object target;

    public AdErrorToastListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void adError(String error) {
        // Kind 0 expects a FeaturedAdapter.AdsListener and kind 1 a
        // LatestEpisodesAdapter.EpisodeAdListener, each reaching the context through its adapter.
        // Any other kind expects the activity itself. A target of the wrong type throws
        // ClassCastException, and prefixing "" makes a null error print as "null".
        switch (kind) {
            case 0 -> Toast.makeText(((FeaturedAdapter.AdsListener) target).adapter.context, "" + error, Toast.LENGTH_SHORT).show();
            case 1 -> Toast.makeText(((LatestEpisodesAdapter.EpisodeAdListener) target).adapter.context, "" + error, Toast.LENGTH_SHORT).show();
            default -> Toast.makeText((StreamingetailsActivity) target, "" + error, Toast.LENGTH_SHORT).show();
        }
    }
}
