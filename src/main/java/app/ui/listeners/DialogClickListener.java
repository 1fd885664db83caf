/*
 * Clicks inside dialogs are handled by branching on the kind set at construction and casting host,
 * payload and extra to the types that branch expects. The anime branch decides whether to play, to
 * offer a dialog to subscribe or watch an ad, or to show a subscription-required notice. It
 * decides from the media's premium flag, the user's premium flag and the watch-ads setting. The
 * other branches start playback or a background action and then dismiss the dialog passed as
 * extra.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import app.ads.EpisodeListAdapter;
import app.clicks.ClickHandler;
import app.favorites.StreamingHomeAdapter;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.util.DialogUtils;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;
    public final Object extra;


    /**
     * Nothing is checked here, so mismatched argument types only fail when the view is clicked.
     */
    public DialogClickListener(Object host, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.host;
                Media media = (Media) this.payload;
                History history = (History) this.extra;
                int i = AnimeDetailsActivity.INIT_FLAG;
                Objects.requireNonNull(animeDetailsActivity);
                // Let m be the media premium flag, u the user premium flag and w the watch-ads
                // setting. If m=1 and u=1, the player helper is prepared and playback starts. If
                // w=1, m≠1 and u=0, the ad-or-subscribe dialog appears. Otherwise, if w≠0 or m≠0,
                // playback starts only when u=1 and m=0, and the notice appears in every other
                // case. With w=0 and m=0, playback starts. For example, m=1 with u=0 always gives
                // the notice.
                if (media.getPremium() == 1 && animeDetailsActivity.authManager.getUserAuthInfo().getPremium().intValue() == 1) {
                    animeDetailsActivity.playerHelper.prepare();
                    animeDetailsActivity.playMedia(history, media);

                } else if (!(animeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() != 1 || media
                        .getPremium() == 1 || animeDetailsActivity.authManager
                        .getUserAuthInfo()
                        .getPremium()
                        .intValue() != 0)) {
                    // This dialog has no title, cannot be cancelled and has a transparent
                    // background. Its bottom-anchored, full-size params are applied after show.
                    Dialog dialog = new Dialog(animeDetailsActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    dialog.setCancelable(false);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    // Premium text
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new ClickHandler(animeDetailsActivity, dialog, 2));

                    // Watch Ads To Play
                    (dialog.findViewById(R.id.view_watch_ads_to_play))
                            .setOnClickListener(new AdRewardClickListener(animeDetailsActivity, history, media, 0));

                    // Close dialog
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new AllDismissClickListener(dialog, 0));

                    // Show Dialog
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);

                } else if (animeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() != 0 || media
                        .getPremium() != 0) {
                    if (animeDetailsActivity.authManager.getUserAuthInfo().getPremium().intValue() != 1 || media
                            .getPremium() != 0) {
                        DialogUtils.showSubscribeRequired(animeDetailsActivity);
                        return;
                    }
                    animeDetailsActivity.playMedia(history, media);

                } else {
                    animeDetailsActivity.playMedia(history, media);

                }


                return;
            case 1:
                EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler = (EpisodeListAdapter.EpisodeOptionsHandler) this.host;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.payload;
                Dialog dialog2 = (Dialog) this.extra;
                // The latest episode plays from its own link using the adapter's settings, and
                // then the options dialog is closed.
                PlayerUtils.playLatestEpisode(episodeOptionsHandler.outer.context, latestEpisodes.getLink(), latestEpisodes, episodeOptionsHandler.outer.settingsManager);
                // dismiss() closes the dialog and detaches its window.
                dialog2.dismiss();
                return;
            case 2:
                StreamingHomeAdapter.StreamingHomeHolder streamingHomeHolder = (StreamingHomeAdapter.StreamingHomeHolder) this.host;
                Stream stream = (Stream) this.payload;
                Dialog dialog3 = (Dialog) this.extra;
                // The background action, built from the holder and stream with kind 8, runs on the
                // io scheduler and is added to the adapter's disposables. The dialog is dismissed
                // at once, without waiting for the action.
                streamingHomeHolder.outer.disposables.add(Completable.fromAction(new com.google.android.exoplayer2.analytics.e0_2(streamingHomeHolder, stream, 8)).subscribeOn(Schedulers.io()).subscribe());
                dialog3.dismiss();
                return;
            default:
                // Any kind other than 0 to 2 treats payload as a stream link string and plays it
                // with the activity's current media. The trailing null argument is passed as is.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.host;
                String str = (String) this.payload;
                Dialog dialog4 = (Dialog) this.extra;
                PlayerUtils.playStream(streamingetailsActivity, str, streamingetailsActivity.currentMedia, null);
                dialog4.dismiss();
                return;
        }
    }
}
