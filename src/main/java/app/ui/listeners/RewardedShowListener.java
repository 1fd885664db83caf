/*
 * Unity show listener that acts only on completion. If direct is set, it plays the link at index
 * through the holder; otherwise it loads the stream through Analytics with the holder's host. The
 * failure, start and click callbacks are empty, so a failed show triggers neither action.
 */
package app.ui.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import stream.StreamItem;

/**
 * Opens the selected stream once the Unity ad has finished showing.
 */

public class RewardedShowListener implements IUnityAdsShowListener {
public final Analytics.AdHolder holder;
public final boolean direct;
public final StreamItem item;
public final int index;

public RewardedShowListener(Analytics.AdHolder holder, boolean direct, StreamItem item, int index) {
this.holder = holder;
this.direct = direct;
this.item = item;
this.index = index;
}

@Override
public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
}

@Override
public void onUnityAdsShowStart(String placementId) {
}

@Override
public void onUnityAdsShowClick(String placementId) {
}

@Override
public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
// The completion state is not checked, so an ad that ends in any completion state still proceeds
// to playback.
if (this.direct) {
this.holder.playLink(this.item, this.index);
} else { Analytics.loadStream(this.holder.host, this.item);
  }
}

}
