package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads.EpisodesAdapter.QualityResultListener;

/**
 * AdLoadCallback
 * Vungle ad loading callback implementation
 * Takes no action on load or error
 */
public class AdLoadCallback implements LoadAdCallback {

  /**
   * The handler argument is not kept. Load results are ignored, so a failed load changes nothing.
   */
  public AdLoadCallback(QualityResultListener task) {}

  @Override
  public void onAdLoad(String placementId) {
    // Ad loaded successfully - no action needed
  }

  @Override
  public void onError(String placementId, VungleException exception) {
    // Ad loading error - no action needed
  }
}
