/*
 * Counts down while a dialog shows a web page before an episode opens, then grants the episode
 * when the count ends. On the first tick that finds the shared adLoading flag false, it loads the
 * page into the dialog's web view and sets the flag, so later ticks skip the load. onFinish
 * dismisses the dialog, hands the episodes and index to the host, clears the flag, and cancels and
 * drops the host's stored timer, so the next countdown starts from a clean state.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import app.util.AppConstants;

public class AdCountdownTimer2 extends CountDownTimer {
    public final Dialog dialog;
    public final LatestEpisodesAdapter.EpisodeAdListener host;
    public final LatestEpisodes episodes;
    public final int index;

    public AdCountdownTimer2(final LatestEpisodesAdapter.EpisodeAdListener host,
                             long millisInFuture,
                             long countDownInterval,
                             final Dialog dialog,
                             final LatestEpisodes episodes,
                             final int index) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.dialog = dialog;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        host.rewardEpisode(episodes, index);
        host.outer.adLoading = false;
        if (host.outer.timer != null) {
            host.outer.timer.cancel();
            host.outer.timer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        // The flag sits on the host's outer object, so the page loads once per countdown and not
        // on every interval.
        if (!host.outer.adLoading) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured stream URL wins; a null or empty one falls back to the base URL
            // followed by "webview".
            if (host.outer.prefs.getSettings().getStreamUrl() != null &&
                    !host.outer.prefs.getSettings().getStreamUrl().isEmpty()) {
                webView.loadUrl(host.outer.prefs.getSettings().getStreamUrl());
            } else {
                webView.loadUrl(AppConstants.BASE_URL + "webview");
            }
            host.outer.adLoading = true;
        }
    }
}
