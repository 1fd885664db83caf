/*
 * StartApp load listener for the featured adapter's ad. A received ad is shown at once through the
 * adapter's startAppAd, and a failed load shows a short toast with the cant_show string.
 */
package app.ads;

import android.widget.Toast;

import com.fenlanex.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {
    public final FeaturedAdapter.AdsListener adsListener;

    public StartAppAdListener(FeaturedAdapter.AdsListener take) {
        this.adsListener = take;
    }

    @Override
    public void onReceiveAd(Ad arg0) {
        adsListener.adapter.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0) {
        Toast.makeText(adsListener.adapter.context ,R.string.cant_show,Toast.LENGTH_SHORT).show();
    }

}
