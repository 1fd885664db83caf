/*
 * Countdown shown before resuming a history entry. While it runs, a web view inside the dialog
 * loads the configured pre-ad video page once. When time is up, the dialog closes, the history
 * entry resumes, and the host's shared timer and load flag are reset.
 */
package app.player.options;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;

public class PreAdCountDownTimer extends CountDownTimer {
    public final HistoryAdapter.HistoryViewHolder parent;
    public final Dialog dialog;
    public final History history;

    public PreAdCountDownTimer(HistoryAdapter.HistoryViewHolder parent, long millisInFuture, long countDownInterval, Dialog dialog, History history) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // The host's webLoaded flag keeps the page from reloading on every tick. CountDownTimer
        // fires its first tick right at start, so loading begins immediately.
        if (!parent.host.webLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(parent.host.adConfigProvider.getSettings().getVideoBeforeAdsUrl());
            parent.host.webLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        parent.resumeHistory(history);
        // Clearing the flag lets the next countdown load the page again.
        parent.host.webLoaded = false;
        if (parent.host.timer != null) {
            parent.host.timer.cancel();
            parent.host.timer = null;
        }
    }
}
