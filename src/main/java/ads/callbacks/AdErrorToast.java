/*
 * Appnext error callback that shows the SDK's error message as a short toast on the host activity.
 */
package ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.core.callbacks.OnAdError;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

public final class AdErrorToast implements OnAdError {
    public final int kind;      // 0=movie, else episode
    /**
     * Cast in adError to the type that kind selects (0: movie launch activity, else: episode
     * details), so the activity passed in must be of that type.
     */
    public final Object host;   // context activity

    public AdErrorToast(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public void adError(String errMsg) {
        switch (kind) {
            case 0:
                // Controle de erro  do anuncio Appnext - Reprodução
                Toast.makeText((MovieNotificationLaunchActivity) host,"" + errMsg,Toast.LENGTH_SHORT).show();
                break;
            default:
                // Controle de falha do anuncio Appnext
                Toast.makeText((EpisodeDetailsActivity) host,"" + errMsg,Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
