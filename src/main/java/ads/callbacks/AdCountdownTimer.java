/*
 * Runs the countdown that shows a web ad in a dialog before the downloads list opens. On the first
 * tick it loads the ad page into the dialog's WebView. It then sets the activity's isDialogShown
 * flag so later ticks skip the reload. onFinish dismisses the dialog, opens the downloads dialog
 * for the held media, resets the flag and clears the activity's countDownTimer reference.
 */
package ads.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import app.util.AppConstants;

public class AdCountdownTimer extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public AdCountdownTimer(MovieDetailsActivity activity, long millisInFuture,
                            long countDownInterval, Dialog dialog, Media media) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.showDownloadsDialog(media);
        // Clearing the flag lets the next countdown load the ad again.
        activity.isDialogShown = false;
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long l) {
        // Checking the shared flag means only the first tick after a reset loads the page; without
        // it the WebView would reload at every interval.
        if (!activity.isDialogShown) {
            WebView mWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setSupportMultipleWindows(false);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A missing or empty configured link falls back to the webview path under BASE_URL.
            if (activity.appConfig.getSettings().getAdWebviewLink() != null && !activity.appConfig.getSettings().getAdWebviewLink().isEmpty()) {
                mWebView.loadUrl(activity.appConfig.getSettings().getAdWebviewLink());
            } else {
                mWebView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            activity.isDialogShown = true;
        }
    }
}
