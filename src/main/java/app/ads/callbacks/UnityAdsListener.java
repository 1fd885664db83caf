/*
 * Opens the quality dialog for a Media once a Unity Ads show completes, whatever the completion
 * state, so a skipped ad leads there too. The start, click and failure callbacks have empty
 * bodies, so a failed show never opens the dialog.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListener implements IUnityAdsShowListener {
    public final InterstitialAdAdapter adapter;
    public final Media media;

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }

    public UnityAdsListener(InterstitialAdAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        this.adapter.showQualityDialog(this.media);
    }
}
