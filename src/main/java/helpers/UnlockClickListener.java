/*
 * Lets the viewer watch an Appodeal interstitial to unlock an episode in the player. A click
 * dismisses the unlock dialog, registers this object as the interstitial callbacks and shows the
 * ad; when the ad closes, the episode at index in the episode list plays, through the anime or the
 * TV path chosen by the presenter's media type.
 */
package helpers;

import android.app.Dialog;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.home.model.HomeData;

/**
 * "Watch an ad" of the player's unlock dialog (kind 3): closes the dialog and shows an
 * interstitial; once it is closed the chosen episode plays.
 */
public class UnlockClickListener implements View.OnClickListener, InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public UnlockClickListener(EasyPlexMainPlayer player, HomeData episodes, int index, Dialog dialog, int kind) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Registered before show so that this listener receives the close event.
        Appodeal.setInterstitialCallbacks(this);
        Appodeal.show(player, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialClosed() {
        // Only the exact type "anime" takes the anime path; anything else, null included, plays as
        // a TV episode.
        if ("anime".equals(player.getPresenter().getMediaType())) {
            player.playAnimeEpisode(episodes, index);
        } else {
            player.playTvEpisode(episodes, index);
        }
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialExpired() {
    }
}
