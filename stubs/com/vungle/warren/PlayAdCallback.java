// Stand-in for the Vungle SDK (not served here): told how playing an ad went.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdRewarded(String placementId);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCtaClicked);

    void onAdEnd(String placementId);

    void onError(String placementId, VungleException exception);
}
