package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import app.ads.EpisodesAdapter.QualityResultListener;
import app.util.AppConstants;

/**
 * AdCountdownTimer
 * Countdown timer for ad display with WebView integration
 * Manages ad countdown and playback initiation
 */
public class AdCountdownTimer extends CountDownTimer {

  /**
   * Shows the before-ads WebView while counting down, then starts the episode. The task's
   * webViewLoaded flag keeps the page from reloading on every tick.
   */
  public final QualityResultListener owner;
  public final Dialog dialog;
  public final LatestEpisodes episodes;

  /**
   * Constructor for AdCountdownTimer
   * 
   * @param owner SeriesAdHandler instance
   * @param millisInFuture Total time for countdown in milliseconds
   * @param countDownInterval Interval for each tick in milliseconds
   * @param dialog Dialog containing the ad WebView
   * @param episodes Episodes data to play after ad
   */
  public AdCountdownTimer(QualityResultListener owner, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episodes) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.dialog = dialog;
    this.episodes = episodes;
  }

  @Override
  public void onFinish() {
    // Ad finished, start playback
    dialog.dismiss();
    // The dialog closes before playback starts.
    owner.startEpisode(episodes);
    
    // Clean up
    owner.task.webViewLoaded = false;
    // The flag is reset and the task's stored timer cleared, so the next countdown loads the page
    // again and starts with no timer.
    if (owner.task.countDownTimer != null) {
      owner.task.countDownTimer.cancel();
      owner.task.countDownTimer = null;
    }
  }

  @Override
  @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
  public void onTick(long millisUntilFinished) {
    // Load ad only once
    if (!owner.task.webViewLoaded) {
      WebView adWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);
      adWebView.getSettings().setJavaScriptEnabled(true);
      adWebView.setWebViewClient(new WebViewClient());
      
      WebSettings webSettings = adWebView.getSettings();
      // No extra windows may open, whether from links or from script.
      webSettings.setSupportMultipleWindows(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
      
      // A non-empty configured before-ads URL wins. Otherwise the base URL with "webview" appended
      // is loaded.
      if (owner.task.settingsManager.getSettings().getBeforeAdsUrl() != null && !owner.task.settingsManager.getSettings().getBeforeAdsUrl().isEmpty()) {
        adWebView.loadUrl(owner.task.settingsManager.getSettings().getBeforeAdsUrl());
      } else {
        adWebView.loadUrl(AppConstants.BASE_URL + "webview");
      }
      
      owner.task.webViewLoaded = true;
    }
  }
}
