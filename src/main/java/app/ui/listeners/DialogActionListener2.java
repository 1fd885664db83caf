/*
 * Handles a click in a selection dialog by branching on an action code. Three branches start
 * playback of the quality URL picked by position. One branch instead shows a rewarded ad from the
 * network configured in settings, handing the episode, position and a string on to the ad helpers.
 * Owner, data and item are untyped and cast per branch, so the creator must pass types that match
 * the action, or the click throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.EpisodeListAdapter;
import app.ads.RewardedVideoCallback;
import app.ads.StartAppEpisodeListener;
import app.ads.StreamPicker;

import com.appodeal.ads.Appodeal;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import stream.StreamItem;
import app.util.PlayerUtils;
import quality.QualityOption;
import seasons.EpisodeItem;

public final class DialogActionListener2 implements View.OnClickListener {
    /**
     * 0 plays a StreamItem, 1 shows an ad, 2 opens a latest episode, and any other value plays the
     * first episode of a Media.
     */
    public final int action;
    public final Object owner;
    public final Object data;
    /**
     * Index into the quality list; branch 1 passes it unchanged to the ad helpers.
     */
    public final int position;
    public final Object item;
    public final Dialog dialog;

    public DialogActionListener2(Object owner, Object data, int position, Object item, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QualityPickerListener qualityPickerListener = (QualityPickerListener) this.owner;
                ArrayList arrayList = (ArrayList) this.data;
                int position = this.position;
                StreamItem streamItem = (StreamItem) this.item;
                Dialog dialog = this.dialog;
                // The URL comes from the position; for example, position 0 picks the first listed
                // quality.
                PlayerUtils.playEpisode(qualityPickerListener.outer.outer.context, ((QualityOption) arrayList.get(position)).url, streamItem, qualityPickerListener.outer.outer.settingsManager);
                dialog.hide();
                return;
            case 1:
                EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler = (EpisodeListAdapter.EpisodeOptionsHandler) this.owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.data;
                int position2 = this.position;
                // In branch 1 the item is a string that is forwarded unchanged to every ad helper
                // and listener.
                String str = (String) this.item;
                Dialog dialog2 = this.dialog;
                // A network name that matches no branch shows nothing, but the dialog is still
                // dismissed.
                String adNetwork = episodeOptionsHandler.outer.settingsManager.getSettings().getAdNetwork();
                if ("Vungle".equals(adNetwork)) {
                    episodeOptionsHandler.showVungleAd(latestEpisodes, position2, str);
                } else if ("AppNext".equals(adNetwork)) {
                    episodeOptionsHandler.showAppNextAd(latestEpisodes, position2, str);
                } else if ("Ironsource".equals(adNetwork)) {
                    episodeOptionsHandler.showIronsourceAd(latestEpisodes, position2, str);
                } else if ("StartApp".equals(adNetwork)) {
                    episodeOptionsHandler.outer.startAppAd.showAd(new StartAppEpisodeListener(episodeOptionsHandler, str, latestEpisodes, position2));
                } else if ("UnityAds".equals(adNetwork)) {
                    episodeOptionsHandler.showUnityAd(latestEpisodes, position2, str);
                } else if ("Admob".equals(adNetwork)) {
                    episodeOptionsHandler.showAdmobAd(latestEpisodes, position2, str);
                } else if ("Facebook".equals(adNetwork)) {
                    episodeOptionsHandler.showFacebookAd(latestEpisodes, position2, str);
                } else if ("Appodeal".equals(adNetwork)) {
                    // The outer context is cast to BaseActivity, so it must be one; the reward
                    // callbacks get the string, episode and position.
                    Appodeal.show((BaseActivity) episodeOptionsHandler.outer.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallback(episodeOptionsHandler, str, latestEpisodes, position2));
                } else if ("Auto".equals(adNetwork)) {
                    // Auto draws uniformly from 0 to 6, giving each of seven networks a
                    // one-in-seven chance per click; for example, a draw of 4 shows Vungle.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            episodeOptionsHandler.outer.startAppAd.showAd(new StartAppEpisodeListener(episodeOptionsHandler, str, latestEpisodes, position2));
                            break;
                        case 1:
                            episodeOptionsHandler.showUnityAd(latestEpisodes, position2, str);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) episodeOptionsHandler.outer.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallback(episodeOptionsHandler, str, latestEpisodes, position2));
                            break;
                        case 3:
                            episodeOptionsHandler.showFacebookAd(latestEpisodes, position2, str);
                            break;
                        case 4:
                            episodeOptionsHandler.showVungleAd(latestEpisodes, position2, str);
                            break;
                        case 5:
                            episodeOptionsHandler.showAppNextAd(latestEpisodes, position2, str);
                            break;
                        case 6:
                            episodeOptionsHandler.showIronsourceAd(latestEpisodes, position2, str);
                            break;
                        default:
                            episodeOptionsHandler.showAdmobAd(latestEpisodes, position2, str);
                            break;
                    }
                }
                // Dismisses after whichever branch ran.
                dialog2.dismiss();
                return;
            case 2:
                app.ads.QualityPickerListener latestEpisodeQualityPicker = (app.ads.QualityPickerListener) this.owner;
                ArrayList arrayList2 = (ArrayList) this.data;
                int position3 = this.position;
                LatestEpisodes latestEpisodes2 = (LatestEpisodes) this.item;
                Dialog dialog3 = this.dialog;
                // Context and settings are reached through the picker's holder and its outer
                // object.
                PlayerUtils.openLatestEpisode(latestEpisodeQualityPicker.holder.outer.context, ((QualityOption) arrayList2.get(position3)).url, latestEpisodes2, latestEpisodeQualityPicker.holder.outer.settingsManager);
                dialog3.hide();
                return;
            default:
                StreamPicker streamPicker = (StreamPicker) this.owner;
                ArrayList arrayList3 = (ArrayList) this.data;
                int position4 = this.position;
                Media media = (Media) this.item;
                Dialog dialog4 = this.dialog;
                // Only the URL depends on position; the stream is always the first episode of the
                // Media's first season.
                PlayerUtils.playEpisode(streamPicker.owner.outer.context, ((QualityOption) arrayList3.get(position4)).url, (StreamItem) ((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0), streamPicker.owner.outer.settingsManager);
                dialog4.hide();
                return;
        }
    }
}
