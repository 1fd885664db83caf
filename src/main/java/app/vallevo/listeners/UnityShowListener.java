/*
 * Unity Ads show listener that resumes a stored history entry once an ad finishes showing;
 * failures, starts and clicks are ignored.
 */
package app.vallevo.listeners;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public UnityShowListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError a, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState a) {
        // Runs for any completion state, so a skipped ad also reaches playHistory.
        activity.playHistory(history, media);
    }
}
