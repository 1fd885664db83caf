/*
 * StartApp ad listener for a history row: it shows the ad as soon as it is received, and shows a
 * short toast if receiving fails.
 */
package app.player.options;

import android.widget.Toast;

import com.fenlanex.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the host's StartApp ad at once, so receiving the ad and displaying it happen
        // together.
        holder.host.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Uses the cant_show string from resources.
        Toast.makeText(holder.host.context, R.string.cant_show, Toast.LENGTH_SHORT).show();
    }

    public StartAppAdListener(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    public final HistoryAdapter.HistoryViewHolder holder;
}
