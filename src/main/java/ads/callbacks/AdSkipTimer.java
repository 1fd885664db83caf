/*
 * Runs the countdown while an ad dialog is open on the movie details screen. On its first tick it
 * sets up the dialog's WebView and loads the configured page, or a fixed path under the base URL
 * when none is set. When time runs out it closes the dialog and opens the quality chooser for the
 * media. The activity's isDialogShown flag is the shared state: the first tick sets it and finish
 * clears it.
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

public class AdSkipTimer extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public AdSkipTimer(MovieDetailsActivity activity, long millisInFuture, long countDownInterval,
                       final Dialog dialog, final Media media) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.showQualityDialog(media);
        activity.isDialogShown = false;
        // Also cancels and drops the activity's own timer reference, if one exists, so nothing is
        // left pending once this countdown has ended.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {

        // Later ticks skip this block, so the page loads once per shown dialog and not on every
        // interval.
        if (!activity.isDialogShown) {

            WebView mWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);

            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings settings = mWebView.getSettings();
            // JavaScript is on but pop-up windows are off, so scripts on the page cannot open new
            // windows by themselves.
            settings.setSupportMultipleWindows(false);

            settings.setJavaScriptCanOpenWindowsAutomatically(false);

            if (activity.appConfig.getConfig().getWebViewUrl() != null && !activity.appConfig.getConfig().getWebViewUrl().isEmpty())
                mWebView.loadUrl(activity.appConfig.getConfig().getWebViewUrl());
            else
                mWebView.loadUrl(AppConstants.BASE_URL + "webview");

            activity.isDialogShown = true;

        }
    }
}
