/*
 * Dispatches clicks for two adapters on the action code given at construction: 0 handles an
 * episode row from LatestEpisodesAdapter, and any other value opens the report popup for a
 * SeasonAdapter row. For action 0 the episode's premium flag, the account's premium flag and two
 * settings switches decide between immediate play, a countdown dialog, a subscribe dialog or a
 * premium-required toast.
 */
package app.ads;

import app.ads.LatestEpisodesAdapter.EpisodeAdListener;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.vallevo.listeners.ReportMenuListener;
import app.vallevo.listeners.SeasonAdapter;
import app.ui.listeners.DialogDismissSwitchListener;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.Objects;

import app.ads.sources.MediaSource;
import app.ads.util.ToastUtils;

public final class EpisodeClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object item;
    public final int position;

    public EpisodeClickListener2(RecyclerView.ViewHolder viewHolder, Object clickedItem, int itemPosition, int clickAction) {
        this.action = clickAction;
        this.holder = viewHolder;
        this.item = clickedItem;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Holder and item must be an EpisodeAdListener and a LatestEpisodes here, or the
                // casts throw ClassCastException.
                EpisodeAdListener episodeAdListener = (EpisodeAdListener) this.holder;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Objects.requireNonNull(episodeAdListener);
                // An empty link ends the click with an unavailable-stream toast before any premium
                // or settings check runs.
                if (latestEpisodes.getLink().isEmpty()) {
                    ToastUtils.showStreamUnavailable(episodeAdListener.owner.activity);
                    return;
                }
                // Branches are tested in order and the first match wins. Example: a premium
                // account opening a free episode fails here (episode premium is 0), and with
                // webview enabled it reaches the countdown dialog, never the free-play branches
                // further down.
                if (latestEpisodes.getPremium().intValue() == 1 && episodeAdListener.owner.accountStore.getAccount().getPremium().intValue() == 1) {
                    // This path plays without any ad, so the owner's reward ads are released
                    // first.
                    episodeAdListener.owner.rewardAds.release();
                    episodeAdListener.playEpisode(latestEpisodes, this.position);
                    return;
                } else if (episodeAdListener.owner.settingsProvider.getSettings().getEnableWebview() == 1) {
                    Dialog dialog = new Dialog(episodeAdListener.owner.activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT; the params are copied from the
                    // window before show and applied after it.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // The countdown gets 10000 ms and 1000 ms with the dialog, episode and
                    // position, and whatever start() returns is kept in owner.countdownTimer.
                    episodeAdListener.owner.countdownTimer = new AdCountdownTimer2(episodeAdListener, 10000L, 1000L, dialog, latestEpisodes, this.position).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                } else if (episodeAdListener.owner.settingsProvider.getSettings().getEnableSubscribeDialog() == 1 && latestEpisodes.getPremium().intValue() != 1 && episodeAdListener.owner.accountStore.getAccount().getPremium().intValue() == 0) {
                    Dialog dialog2 = new Dialog(episodeAdListener.owner.activity);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.gravity = 80;
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    // The watch-ads button carries the episode and position into WatchAdsClick,
                    // while go-pro and close receive only the dialog and a selector code.
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClick(episodeAdListener, latestEpisodes, this.position));
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogOptionClickListener2(episodeAdListener, dialog2, 0));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissSwitchListener(dialog2, 6));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    return;
                } else if (episodeAdListener.owner.settingsProvider.getSettings().getEnableSubscribeDialog() == 0 && latestEpisodes.getPremium().intValue() == 0) {
                    episodeAdListener.playEpisode(latestEpisodes, this.position);
                    return;
                } else if (episodeAdListener.owner.accountStore.getAccount().getPremium().intValue() == 1 && latestEpisodes.getPremium().intValue() == 0) {
                    episodeAdListener.playEpisode(latestEpisodes, this.position);
                    return;
                } else {
                    ToastUtils.showPremiumRequired(episodeAdListener.owner.activity);
                    return;
                }
            default:
                // Any action other than 0 lands here; holder must be a
                // SeasonAdapter.EpisodeViewHolder and item a stream.StreamItem, and the report
                // listener receives both plus the position.
                SeasonAdapter.EpisodeViewHolder episodeViewHolder = (SeasonAdapter.EpisodeViewHolder) this.holder;
                stream.StreamItem mediaSource = (stream.StreamItem) this.item;
                int itemPosition = this.position;
                int rowType = SeasonAdapter.EpisodeViewHolder.ROW_TYPE;
                Objects.requireNonNull(episodeViewHolder);
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.episode_item_popup);
                popupMenu.setOnMenuItemClickListener(new ReportMenuListener(episodeViewHolder, mediaSource, itemPosition));
                popupMenu.show();
                return;
        }
    }
}
