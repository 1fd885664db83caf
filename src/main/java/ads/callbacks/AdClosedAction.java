/*
 * Appnext ad-closed callback that starts playback once the ad is dismissed. kind picks both the
 * host activity type and the payload type, so constructor arguments must match: kind 0 needs a
 * MovieNotificationLaunchActivity with a Media, and any other value needs an
 * EpisodeDetailsActivity with LatestEpisodes.
 */
package ads.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

public final class AdClosedAction implements OnAdClosed {
    /**
     * Stored as Object and cast in onAdClosed, so a mismatched activity or payload throws
     * ClassCastException only when the ad closes.
     */
    public final Object activity;
    public final Object payload;
    public final int kind; // 0 = movie, else = episode

    public AdClosedAction(AppCompatActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                // Controle de fechamento do anuncio Appnext - Reprodução
                ((MovieNotificationLaunchActivity) activity).playMovie((Media)payload);
                break;
            default:
                // Controle de fechamento do anuncio Appnext
                ((EpisodeDetailsActivity) activity).playEpisode((LatestEpisodes)payload);
                break;
        }
    }
}
