/*
 * Routes each click to one of fifteen behaviours, chosen by the integer fixed at construction:
 * sharing a title, opening detail, settings, store or profile pages, toggling a favorite online or
 * locally, confirming removal from a watchlist, and gating playback of live channels and history
 * entries. The target and payload are untyped, and each branch casts them to the pair of types it
 * expects. The code passed in must therefore match the objects given with it, or onClick throws
 * ClassCastException. No state is kept between clicks apart from fields on the cast targets, which
 * some branches change.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import ads.callbacks.MultiActionClickListener;
import ads.callbacks.WatchlistAddObserver;
import ads.callbacks.WatchlistRemoveObserver;

import app.chooser.ActionClickListener;
import app.favorites.AnimeAdapter;
import app.favorites.AnimeClickObserver;
import app.favorites.MediaActionListener;
import app.favorites.WatchlistAdapter;
import app.ads.callbacks.LiveTvAdapter;
import app.player.options.HistoryAdapter;
import app.player.options.PreAdCountDownTimer;
import app.vallevo.listeners.SeasonAdapter;

import app.ads.EpisodesAdapter;
import app.ads.LatestEpisodesAdapter;

import com.google.android.exoplayer2.analytics.g0_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.schedulers.Schedulers;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import timber.log.Timber;
import person.CastMember;
import ui.download.DownloadAdapter;

// Dispatches the click to one of several handlers, chosen by actionType.
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 13 have their own cases and every other value,
     * negative ones included, falls to the history-playback default.
     */
    public final int actionType;
    /**
     * Usually the screen, view holder or adapter listener whose context starts activities; its
     * concrete type depends on actionType.
     */
    public final Object target;
    /**
     * The item the branch acts on: a Media, CastMember, Animes or History, or a Dialog that the
     * branch dismisses after it acts.
     */
    public final Object payload;

    /**
     * The argument order (target, payload, code) differs from the field order, so callers must
     * pass the owner first and the item second.
     */
    public ActionClickListener2(Object obj, Object item, int actionType) {
        this.actionType = actionType;
        this.target = obj;
        this.payload = item;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Builds a plain-text message: the share_msg resource, a space, the title, then fixed
            // store-link text ending in this app's own package name, so the link points to this
            // app's listing. With share_msg "Watch" and title "X", the text starts "Watch X"
            // followed by the link text.
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Media media = (Media) payload;
                Intent intent = new Intent();
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared text; no chooser is forced.
                intent.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                String string = activity.getResources().getString(R.string.share_msg);
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append(" ");
                sb.append(media.getTitle());
                sb.append("  Clique aqui e veja onde assistir:  https://play.google.com/store/apps/details?id=");
                sb.append(activity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent.putExtras(bundle);
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            }
            // Opens anime details for the media under the "movie" extra, starting it from the
            // adapter's context rather than the view's.
            case 1: {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) target;
                Media media = (Media) payload;
                Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 2: {
                // The profile page is opened only when the member has an Instagram value;
                // otherwise a short toast is shown (duration 0 is Toast.LENGTH_SHORT).
                Activity activity = (CastDetailsActivity) target;
                CastMember castMember = (CastMember) payload;
                if (castMember.getInstagram() != null) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/" + castMember.getInstagramUsername())));
                } else {
                    Toast.makeText(activity, "No Instagram Found", 0).show();
                }
                return;
            }
            case 3: {
                // Opens settings and then dismisses the dialog given as payload, so the dialog
                // does not stay open behind the settings screen.
                EpisodesAdapter.QualityResultListener listener = (EpisodesAdapter.QualityResultListener) target;
                Dialog dialog = (Dialog) payload;
                listener.adapter.context.startActivity(new Intent(listener.adapter.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 4: {
                // Same navigation as the anime case, but to MovieDetailsActivity, using the same
                // "movie" extra key.
                app.ads.HistoryAdapter.MovieCardHolder holder = (app.ads.HistoryAdapter.MovieCardHolder) target;
                Media media = (Media) payload;
                Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 5: {
                // Cases 5, 7, 8 and 12 share one pattern: they open a fixed store listing with a
                // VIEW intent and then dismiss the dialog that offered it.
                LatestEpisodesAdapter.EpisodeAdListener listener = (LatestEpisodesAdapter.EpisodeAdListener) target;
                Dialog dialog = (Dialog) payload;
                listener.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                dialog.dismiss();
                return;
            }
            case 6: {
                // Toggles the favorite state. The online path is used only when the favoriteOnline
                // setting is 1 and the user has an access token; otherwise the local repository
                // decides.
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Media media = (Media) payload;
                if (activity.appConfig.getSettings().getFavoriteOnline() == 1 && activity.detailAdapter.getUserInfo().getAccessToken() != null) {
                    // On the online path, hasLoaded acts as the "is favorite" flag. If it is true,
                    // the remove call runs and the flag is cleared; if it is false, the add call
                    // runs and the flag is set. The flag and icon change at once, before the
                    // request finishes, and its result goes to the observer built around the
                    // activity.
                    if (activity.hasLoaded) {
                        activity.mediaSource.api.removeMovieFromFavorites(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(activity));
                        activity.hasLoaded = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        return;
                    }
                    activity.mediaSource.api.addMovieToFavorites(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(activity, media));
                    activity.hasLoaded = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else if (activity.repository.isFavorite(Integer.parseInt(media.getId()))) {
                    Timber.d("Removed From Watchlist", new Object[0]);
                    activity.viewModel.removeFavorite(media);
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    // The toast text joins the resource string and the title with no separator
                    // added between them.
                    PlayerUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.removed_mylist) + media.getTitle());
                    return;
                } else {
                    Timber.d("Added To Watchlist", new Object[0]);
                    MovieDetailViewModel viewModel = activity.viewModel;
                    Timber.d("Movie Added To Watchlist");
                    // The insert runs as a Completable on the io scheduler, and its subscription
                    // is kept in the view model's disposables instead of being dropped.
                    viewModel.disposables.add(Completable.fromAction(new g0_2(viewModel, media, 5)).subscribeOn(Schedulers.io()).subscribe());
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(R.string.added_mylist));
                    sb.append(media.getTitle());
                    PlayerUtils.showToast(activity.getApplicationContext(), sb.toString());
                    return;
                }
                return;
            }
            case 7: {
                Activity activity = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                dialog.dismiss();
                return;
            }
            case 8: {
                DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) target;
                Dialog dialog = (Dialog) payload;
                holder.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
                dialog.dismiss();
                return;
            }
            case 9: {
                // Fetches anime details on the io scheduler and delivers the result on the main
                // thread to AnimeClickObserver, which receives the holder; nothing else happens on
                // this click.
                AnimeAdapter.AnimeViewHolder holder = (AnimeAdapter.AnimeViewHolder) target;
                Animes anime = (Animes) payload;
                holder.adapter.repository.getAnimeDetails(anime.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeClickObserver(holder));
                return;
            }
            case 10: {
                // Builds a removal confirmation dialog. It has no title (feature 1 is
                // FEATURE_NO_TITLE), a transparent background, and cannot be cancelled by back or
                // an outside tap, so only its buttons close it.
                WatchlistAdapter.WatchlistViewHolder holder = (WatchlistAdapter.WatchlistViewHolder) target;
                Media media = (Media) payload;
                Dialog dialog = new Dialog(holder.adapter.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Copies the window's current attributes, then sets bottom gravity (80 is
                // Gravity.BOTTOM) and full width and height (-1 is MATCH_PARENT). The copy is
                // applied after show().
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView textView = dialog.findViewById(R.id.movietitle);
                TextView textView2 = dialog.findViewById(R.id.text_overview_label);
                textView.setText(media.getTitle());
                // The message is the confirmation resource, a space, the title, and then the
                // from_your_lists resource, with nothing inserted between the title and that last
                // resource.
                StringBuilder sb = new StringBuilder();
                sb.append(holder.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history));
                sb.append(" ");
                sb.append(media.getTitle());
                sb.append(holder.adapter.context.getString(R.string.from_your_lists));
                textView2.setText(sb.toString());
                // Only the delete row receives the holder, media and dialog. Cancel and close just
                // dismiss the dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new MultiActionClickListener(holder, media, dialog, 1));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 11: {
                // Plays a live channel after access checks. Stream mode 1 requires a non-null,
                // non-empty links list and reads the watch-ads-to-unlock setting. Any other mode
                // requires a non-empty videos list and reads the video-specific version of that
                // setting. In both modes, a channel with nothing to play gets the no-stream
                // dialog.
                LiveTvAdapter.LiveTvViewHolder holder = (LiveTvAdapter.LiveTvViewHolder) target;
                Media channel = (Media) payload;
                if (holder.adapter.appConfig.getSettings().getStreamMode() != 1) {
                    if (!channel.getVideos().isEmpty()) {
                        // The checks run in order. A VIP channel with a premium user prepares the
                        // player and plays. With ad unlock on, a non-VIP channel and a non-premium
                        // user gets the unlock offer. A free channel plays when ad unlock is off,
                        // or when the user is premium. Anything else gets the premium dialog. For
                        // example, VIP 1 with premium 0 fails every test and shows the premium
                        // dialog.
                        if (channel.getVip() == 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1) {
                            // Only the VIP-and-premium route calls prepare() before play; the
                            // other play routes call play directly.
                            holder.adapter.playbackController.prepare();
                            LiveTvAdapter.play(holder.adapter, channel);
                        } else if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlockVideos() == 1 && channel.getVip() != 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 0) {
                            holder.showWatchToUnlock(channel);
                        } else if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlockVideos() == 0 && channel.getVip() == 0) {
                            LiveTvAdapter.play(holder.adapter, channel);
                        } else if (holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1 && channel.getVip() == 0) {
                            LiveTvAdapter.play(holder.adapter, channel);
                        } else {
                            DialogUtils.showPremiumDialog(holder.adapter.context);
                        }
                    } else {
                        DialogUtils.showNoStreamDialog(holder.adapter.context);
                    }
                } else if (channel.getLinks() != null && !channel.getLinks().isEmpty()) {
                    if (channel.getVip() == 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1) {
                        holder.adapter.playbackController.prepare();
                        LiveTvAdapter.play(holder.adapter, channel);
                    } else if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 1 && channel.getVip() != 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 0) {
                        holder.showWatchToUnlock(channel);
                    } else if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 0 && channel.getVip() == 0) {
                        LiveTvAdapter.play(holder.adapter, channel);
                    } else if (holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1 && channel.getVip() == 0) {
                        LiveTvAdapter.play(holder.adapter, channel);
                    } else {
                        DialogUtils.showPremiumDialog(holder.adapter.context);
                    }
                } else {
                    DialogUtils.showNoStreamDialog(holder.adapter.context);
                }
                return;
            }
            case 12: {
                SeasonAdapter.EpisodeViewHolder holder = (SeasonAdapter.EpisodeViewHolder) target;
                Dialog dialog = (Dialog) payload;
                holder.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                dialog.dismiss();
                return;
            }
            case 13: {
                ValleVoActivity activity = (ValleVoActivity) target;
                Media media = (Media) payload;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                String string = activity.getResources().getString(R.string.share_msg);
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append(" ");
                sb.append(media.getTitle());
                sb.append("  Clique aqui e veja onde assistir:  https://play.google.com/store/apps/details?id=");
                sb.append(activity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent.putExtras(bundle);
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            }
            default: {
                // Default branch: replays a history entry, with the same access rules as live
                // channels plus a webview step that comes before the ad and premium checks.
                HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) target;
                History history = (History) payload;
                // A premium entry with a premium user prepares the player and plays at once,
                // skipping the webview dialog.
                if (history.getPremium() == 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1) {
                    holder.adapter.playbackController.prepare();
                    holder.playHistory(history);
                    return;
                }
                // When the webview setting is 1, every other case, including a premium entry for a
                // non-premium user, gets a bottom full-screen dialog. A countdown of 10000 ms with
                // 1000 ms ticks starts and is kept on the adapter, which receives the holder,
                // dialog and entry.
                if (holder.adapter.appConfig.getSettings().getEnableWebview() == 1) {
                    Dialog dialog = new Dialog(holder.adapter.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    holder.adapter.timer = new PreAdCountDownTimer(holder, 10000, 1000, dialog, history).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                // With ad unlock on, a non-premium entry and a non-premium user, a subscribe
                // dialog offers three choices: watch an ad to play, go pro (handed to
                // ActionClickListener with code 16), or close.
                if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 1 && history.getPremium() != 1 && holder.adapter.prefs.getUserInfo().getPremium().intValue() == 0) {
                    Dialog dialog = new Dialog(holder.adapter.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new MediaActionListener(holder, history, dialog, 3));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(holder, dialog, 16));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 10));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                // The remaining free routes play a non-premium entry when ad unlock is off or the
                // user is premium; everything else gets the premium dialog.
                if (holder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 0 && history.getPremium() == 0) {
                    holder.playHistory(history);
                    return;
                } else if (holder.adapter.prefs.getUserInfo().getPremium().intValue() == 1 && history.getPremium() == 0) {
                    holder.playHistory(history);
                    return;
                } else {
                    DialogUtils.showPremiumDialog(holder.adapter.context);
                    return;
                }
            }
        }
    }
}
