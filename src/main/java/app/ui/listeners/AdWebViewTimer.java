/*
 * Counts down while an ad dialog is shown. On the first tick it loads a web page into the dialog's
 * WebView. When time runs out it closes the dialog and plays the episode. The host's webViewLoaded
 * flag, reached through the AdHolder, stops the page from reloading on later ticks and is cleared
 * on finish so that the next timer loads again.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;

import stream.StreamItem;
import app.util.AppConstants;

public class AdWebViewTimer extends CountDownTimer {
    public final Dialog dialog ;
    public final StreamItem folderIntegration ;
    /**
     * Position passed on to playEpisode together with the episode.
     */
    public final int i ;

    public final  Analytics.AdHolder it ;

    public AdWebViewTimer(  Analytics.AdHolder adHolder  , long millisInFuture, long countDownInterval
    ,Dialog dialog_ , StreamItem episode_ , int i_) {
        super(millisInFuture, countDownInterval);
        this.it = adHolder ;
        this.dialog = dialog_ ;
        this.folderIntegration = episode_ ;
        this.i = i_ ;
    }

    @Override
    public void onFinish() {

        // The dialog is dismissed before playback starts. Afterwards the shared timer on the host
        // is cancelled and set to null, so a later ad starts with no timer left over.
        dialog.dismiss();

        it.playEpisode(folderIntegration,i);

        it.host.webViewLoaded =false ;

        if (it.host.adTimer != null ) {

            it.host.adTimer.cancel();
            it.host.adTimer = null ;

        }

    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long l) {


        // Ticks fire every countDownInterval, and only a tick that finds the flag false loads the
        // page.
        if (!it.host.webViewLoaded) {




            final WebView webView_ = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView_.getSettings().setJavaScriptEnabled(true);
            webView_.setWebViewClient(new WebViewClient());
            final WebSettings webSettings = webView_.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);




            // A null or empty configured link falls back to the base URL plus "webview".
            if (it.host.settingsManager.getSettings().getWebViewLink() == null
                    || it.host.settingsManager.getSettings().getWebViewLink().isEmpty() ) {

                webView_.loadUrl(AppConstants.BASE_URL
                        + "webview");

            } else {

                webView_.loadUrl(it.host.settingsManager.getSettings().getWebViewLink());

            }



            // Set after loadUrl, so each tick after the first skips the load until onFinish clears
            // the flag.
            it.host.webViewLoaded = true;

        }

    }
}
