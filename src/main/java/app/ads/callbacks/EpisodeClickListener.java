/*
 * Handles a click on an episode row by deciding whether to play the StreamItem at once, ask the
 * viewer to watch an ad or go pro, or show a message. One class serves three row types. Kinds 0
 * and 1 take the holder as an InterstitialAds.InterstitialAdsHandler or an
 * EpisodeAdapter.EpisodeViewHolder and run the same checks against the player's cast state and the
 * ads settings. Any other kind takes a SeasonAdapter.EpisodeViewHolder and checks seasonNumber and
 * the settings providers. The holder's enclosing adapter (this$0) supplies the context and
 * settings, and the holder's own playStream or dialog methods do the playing.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

import app.ui.listeners.AdChooserClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.vallevo.listeners.SeasonAdapter;
import app.vallevo.listeners.WebViewTimer;
import stream.StreamItem;
import player.CastMediaProvider;
import app.util.DialogUtils;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Stored untyped and cast in onClick according to kind, so a holder of the wrong class for its
     * kind throws ClassCastException on click.
     */
    public final Object holder;
    public final StreamItem item;
    public final int position;

    /**
     * Arguments arrive as holder, item, position, kind, so the third int is the adapter position
     * and the fourth selects the branch.
     */
    public EpisodeClickListener(RecyclerView.ViewHolder holder, StreamItem streamItem, int i, int i2) {
        this.kind = i2;
        this.holder = holder;
        this.item = streamItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InterstitialAds.InterstitialAdsHandler viewHolder = (InterstitialAds.InterstitialAdsHandler) this.holder;
                StreamItem streamItem = this.item;
                int i = this.position;
                Objects.requireNonNull(viewHolder);
                // Here getLinks() must not be null, since isEmpty is called on it directly; the
                // default kind is the only one that also tests for null.
                if (streamItem.getLinks().isEmpty()) {
                    DialogUtils.showEmptyLinks(viewHolder.this$0.context);
                } else if (((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 1 && viewHolder.this$0.ads.get().getMode().intValue() == 1) {
                    viewHolder.this$0.rewarded.get();
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else if (viewHolder.this$0.appConfig.get().getAdsMode() == 1 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() != 1 && viewHolder.this$0.ads.get().getMode().intValue() == 0) {
                    Context context = viewHolder.this$0.context;
                    // Builds the watch-to-unlock dialog: no title bar (feature 1 is
                    // FEATURE_NO_TITLE), not cancelable, a transparent background, and width and
                    // height -2, which is WRAP_CONTENT.
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    // The ad button receives what it needs to play later (holder, context, item,
                    // position) plus the dialog; the numbers 2, 0 and 7 pick the behaviour of each
                    // shared listener class.
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdChooserClickListener(viewHolder, context, streamItem, i, dialog, 2));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsDialogClickListener(context, dialog, 0));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                    dialog.show();
                    // The copied layout parameters with the wrap-content size are applied only
                    // after show.
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (viewHolder.this$0.appConfig.get().getAdsMode() == 0 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 0) {
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else if (viewHolder.this$0.ads.get().getMode().intValue() == 1 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 0) {
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else {
                    DialogUtils.showWarning(viewHolder.this$0.context);
                }
                return;
            }
            // Same decision chain as kind 0; only the holder class and the kinds handed to the
            // dialog's listeners (3, 1 and 8 instead of 2, 0 and 7) differ.
            case 1: {
                EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                StreamItem streamItem = this.item;
                int i = this.position;
                int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
                Objects.requireNonNull(viewHolder);
                if (streamItem.getLinks().isEmpty()) {
                    DialogUtils.showEmptyLinks(viewHolder.this$0.context);
                } else if (((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 1 && viewHolder.this$0.ads.get().getMode().intValue() == 1) {
                    viewHolder.this$0.rewarded.get();
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else if (viewHolder.this$0.appConfig.get().getAdsMode() == 1 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() != 1 && viewHolder.this$0.ads.get().getMode().intValue() == 0) {
                    Context context = viewHolder.this$0.context;
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdChooserClickListener(viewHolder, context, streamItem, i, dialog, 3));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsDialogClickListener(context, dialog, 1));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 8));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (viewHolder.this$0.appConfig.get().getAdsMode() == 0 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 0) {
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else if (viewHolder.this$0.ads.get().getMode().intValue() == 1 && ((CastMediaProvider) ((EasyPlexMainPlayer) viewHolder.this$0.context).p()).getState().intValue() == 0) {
                    viewHolder.playStream(streamItem, i, viewHolder.this$0.context);
                } else {
                    DialogUtils.showWarning(viewHolder.this$0.context);
                }
                return;
            }
            default: {
                // Season rows use their own checks: seasonNumber stands where the cast state does
                // above, and settingsRepo and settingsProvider supply the modes.
                SeasonAdapter.EpisodeViewHolder episodeViewHolder = (SeasonAdapter.EpisodeViewHolder) this.holder;
                StreamItem streamItem2 = this.item;
                int i2 = this.position;
                int viewType = SeasonAdapter.EpisodeViewHolder.VIEW_TYPE;
                Objects.requireNonNull(episodeViewHolder);
                // Null and empty link lists both end in a message here.
                if (streamItem2.getLinks() == null || streamItem2.getLinks().isEmpty()) {
                    DialogUtils.showMessage(episodeViewHolder.this$0.context);
                } else if (episodeViewHolder.this$0.seasonNumber == 1 && episodeViewHolder.this$0.settingsRepo.get().getMode().intValue() == 1) {
                    episodeViewHolder.this$0.adPolicy.get();
                    episodeViewHolder.showSourceQualityDialog(streamItem2, i2);
                } else if (episodeViewHolder.this$0.settingsProvider.get().getAdsEnabled() == 1 && episodeViewHolder.this$0.seasonNumber != 1 && episodeViewHolder.this$0.settingsRepo.get().getMode().intValue() == 0) {
                    if (episodeViewHolder.this$0.settingsProvider.get().getWebviewAds() == 1) {
                        // Builds a full-screen dialog (width and height -1, MATCH_PARENT) with no
                        // title, pinned to the bottom (gravity 80, Gravity.BOTTOM). The
                        // WebViewTimer, started with 10000 and 1000, gets the dialog, item and
                        // position and is kept on the adapter's timer field.
                        Dialog dialog2 = new Dialog(episodeViewHolder.this$0.context);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.episode_webview);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                        layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                        layoutParams2.gravity = 80;
                        layoutParams2.width = -1;
                        layoutParams2.height = -1;
                        episodeViewHolder.this$0.timer = new WebViewTimer(episodeViewHolder, 10000L, 1000L, dialog2, streamItem2, i2).start();
                        dialog2.show();
                        dialog2.getWindow().setAttributes(layoutParams2);
                    } else {
                        episodeViewHolder.showSubscribeDialog(streamItem2, i2, true);
                    }
                } else if (episodeViewHolder.this$0.settingsProvider.get().getAdsEnabled() == 0 && episodeViewHolder.this$0.seasonNumber == 0) {
                    episodeViewHolder.showSourceQualityDialog(streamItem2, i2);
                } else if (episodeViewHolder.this$0.settingsRepo.get().getMode().intValue() == 1 && episodeViewHolder.this$0.seasonNumber == 0) {
                    episodeViewHolder.showSourceQualityDialog(streamItem2, i2);
                } else {
                    DialogUtils.showWarning(episodeViewHolder.this$0.context);
                }
                return;
            }
        }
    }
}
