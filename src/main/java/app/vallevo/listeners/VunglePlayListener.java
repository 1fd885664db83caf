/*
 * Vungle play callback bound to one episode row. When an ad ends through the three-argument
 * onAdEnd, it requests a new rewarded ad for the placement in the host's settings, then either
 * shows the source-quality dialog or opens the episode. The other callbacks, including the
 * one-argument onAdEnd and onAdRewarded, do nothing.
 */
package app.vallevo.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import stream.StreamItem;

public class VunglePlayListener implements PlayAdCallback {

    public final SeasonAdapter.EpisodeViewHolder owner;
    public final boolean isHost;
    public final StreamItem item;
    /**
     * Row position forwarded to showSourceQualityDialog.
     */
    public final int rewardLoadedAt;


    public VunglePlayListener(SeasonAdapter.EpisodeViewHolder owner, boolean isMtSyncSignature, StreamItem item, int rewardLoadedAt) {
        this.owner = owner;
        // The constructor's second argument becomes isHost, which picks the branch in onAdEnd.
        this.isHost = isMtSyncSignature;
        this.item = item;
        this.rewardLoadedAt = rewardLoadedAt;
    }


    public void creativeId(String s) {

    }


    public void onAdStart(String s) { }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Both load callbacks are empty, and the branch below runs without waiting for the load to
        // finish.
        Vungle.loadAd(owner.host.settingsProvider.getSettings().getVungleRewardPlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {

            }

            @Override
            public void onError(String id, VungleException exception) {

            }
        });
        if (isHost) {
            owner.showSourceQualityDialog(item, rewardLoadedAt);
        } else {
            SeasonAdapter.openEpisode(owner.host, item);
        }
    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException e) { }


    public void onAdClick(String s) { }



}
