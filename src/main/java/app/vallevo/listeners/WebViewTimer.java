package app.vallevo.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;

import app.util.AppConstants;
import stream.StreamItem;

/**
 * The 10-second web-ad countdown before a series episode plays (watch-to-unlock with web ads on):
 * the ad page loads on the first tick, and when the time is up the dialog closes and the
 * episode's sources are offered.
 */
public class WebViewTimer extends CountDownTimer {
    public final SeasonAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;
    public final StreamItem episode;
    public final int position;
    public boolean loaded;

    public WebViewTimer(SeasonAdapter.EpisodeViewHolder holder, long millisInFuture, long countDownInterval, Dialog dialog,
                        StreamItem episode, int position) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.dialog = dialog;
        this.episode = episode;
        this.position = position;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        if (loaded) {
            return;
        }
        WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String link = holder.adapter.settingsProvider.getSettings().getWebViewLink();
        webView.loadUrl(link == null || link.isEmpty() ? AppConstants.BASE_URL + "webview" : link);
        loaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        holder.showSourceQualityDialog(episode, position);
        holder.adapter.timer = null;
    }
}
