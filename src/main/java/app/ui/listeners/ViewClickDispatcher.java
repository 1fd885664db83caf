/*
 * Handles taps for many unrelated views, with kind, fixed at construction, choosing the handler
 * and what the untyped target and payload are cast to. Handlers toggle an anime's watchlist state
 * online or in the local database, open external pages or settings and dismiss the dialog they
 * came from, open a bookmark or movie details, fetch a serie or movie details, build
 * remove-from-history confirmation dialogs, and decide whether an episode plays, needs ads or
 * premium, or has no stream. Requests are subscribed on the io scheduler, with results observed on
 * the main thread where a callback touches the UI.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.EpisodeListAdapter;
import app.ads.FeaturedAdapter;
import app.ads.MediaListAdapter2;
import app.ads.ValleVoLauncher;
import app.ads.StreamPicker;
import app.util.DialogUtils;
import app.favorites.ActionClickListener;
import app.favorites.MediaActionListener;
import app.favorites.MediaAdapter;
import app.favorites.MediaListAdapter;
import app.favorites.MovieDetailsObserver;
import app.favorites.SeriesAdapter;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.stripe.android.paymentsheet.AddPaymentMethodsAdapter;

import io.reactivex.Completable;
import v3.AddAnimeAction;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Matched by the switch in onClick; there is no case 6, so 6 and any value outside 0 to 12
     * reach the default branch, which casts target to AddPaymentMethodsAdapter.
     */
    public final int kind;
    /**
     * The screen, adapter holder or listener whose members the chosen handler uses.
     */
    public final Object target;
    /**
     * The clicked item, or the dialog to dismiss after an external page opens.
     */
    public final Object payload;

    public ViewClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which click handler this listener stands for
        switch (kind) {
            case 0: {
                final AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                final Media media = (Media) payload;
                // Online mode needs both the favorite-online setting at 1 and a stored access
                // token; otherwise the watchlist lives in the local anime table.
                if (activity.settingsManager.get().getFavoriteOnline() == 1 && activity.tokenManager.get().getAccessToken() != null) {
                    if (activity.isFavorite) {
                        // The request runs on the io scheduler and its result is delivered on the
                        // main thread, where AnimeWatchlistCallback shows its toast.
                        activity.authRepository.api.removeAnimeFromFavorites(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new AnimeWatchlistCallback(activity));
                        // isFavorite and the icon flip at once, without waiting for the server;
                        // the next tap reads this flag to pick add or remove.
                        activity.isFavorite = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        // Same threading as removal; WatchlistObserver receives the add result.
                        activity.authRepository.api.addAnimeToFavorites(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new WatchlistObserver(activity));
                        activity.isFavorite = true;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Animes anime = activity.animes;

                    // Local membership is checked on the calling thread; anime ids are strings
                    // here, so a non-numeric id makes parseInt throw NumberFormatException.
                    if (activity.mediaRepository.animeDao.hasAnime(Integer.parseInt(anime.getId()))) {
                        Timber.d(activity.getString(R.string.remove_watch_list));
                        Timber.d("Anime Removed From Watchlist");
                        // The removal action runs on the io scheduler, so the icon, toast and
                        // removedAnime updates below happen before the delete finishes.
                        activity.animeViewModel.disposables.add(Completable.fromAction(
                                new com.google.android.exoplayer2.analytics.c0_2(activity.animeViewModel, anime, 8))
                                .subscribeOn(Schedulers.io())
                                .subscribe());
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(activity, activity.getString(R.string.removed_mylist) + anime.getName(), Toast.LENGTH_SHORT).show();
                        // removedAnime is given the anime so anything observing it learns of the
                        // removal.
                        activity.removedAnime.setValue(anime);
                    } else {
                        Timber.d(activity.getString(R.string.remove_watch_list));
                        Timber.d("Anime Added To Watchlist");
                        // Insertion mirrors removal: AddAnimeAction runs on the io scheduler while
                        // the icon and toast update right away.
                        activity.animeViewModel.disposables.add(Completable.fromAction(
                                new AddAnimeAction(activity.animeViewModel, anime))
                                .subscribeOn(Schedulers.io())
                                .subscribe());
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(activity, activity.getString(R.string.added_mylist) + anime.getName(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                final Analytics.AdHolder holder = (Analytics.AdHolder) target;
                final Dialog dialog = (Dialog) payload;
                // An ACTION_VIEW intent with an https store URI lets the system pick the app that
                // opens it; the dialog is dismissed once the activity start is requested.
                holder.owner.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                dialog.dismiss();
                break;
            }
            case 2: {
                final BrowserActivity activity = (BrowserActivity) target;
                final BrowserBookmark bookmark = (BrowserBookmark) payload;
                activity.openBookmark(bookmark);
                break;
            }
            case 3: {
                final EpisodeListAdapter.EpisodeOptionsHandler holder = (EpisodeListAdapter.EpisodeOptionsHandler) target;
                final Dialog dialog = (Dialog) payload;
                // Settings opens from the holder owner's context, then the dialog closes.
                holder.owner.context.startActivity(new Intent(holder.owner.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // The featured id is numeric but getSerie takes a string. The fetched serie is handled
            // on the main thread by ValleVoLauncher.
            case 4: {
                final FeaturedAdapter.AdsListener listener = (FeaturedAdapter.AdsListener) target;
                final Featured anime = (Featured) payload;
                listener.owner.mediaRepository.getSerie(String.valueOf(anime.getFeaturedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new ValleVoLauncher(listener));
                break;
            }
            case 5: {
                final StreamPicker picker = (StreamPicker) target;
                final Dialog dialog = (Dialog) payload;
                // The context is reached through two owner links, then the invite link opens the
                // same way as the store page in case 1.
                picker.owner.owner.context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://discord.gg/exampleinvite")));
                dialog.dismiss();
                break;
            }
            case 7: {
                final MediaListAdapter2.MediaViewHolder holder = (MediaListAdapter2.MediaViewHolder) target;
                final Media media = (Media) payload;
                Intent intent = new Intent(holder.owner.context, MovieDetailsActivity.class);
                // putExtra accepts the Media object only as a Parcelable or Serializable, so Media
                // must stay one of these for this call to compile.
                intent.putExtra("movie", media);
                holder.owner.context.startActivity(intent);
                break;
            }
            case 8: {
                final MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) target;
                final Media media = (Media) payload;
                // Builds an untitled, non-cancelable confirmation dialog with a transparent
                // background, so only its buttons can close it.
                Dialog dialog = new Dialog(holder.owner.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                // Bottom gravity with full width and height replace those fields of the copied
                // window attributes.
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overviewtext = (TextView) dialog.findViewById(R.id.text_overview_label);
                movieTitle.setText(media.getTitle());
                // The prompt is joined as prompt, space, title, suffix with no space before the
                // suffix; for a title Up it reads the prompt, then " Up", then the from-history
                // text directly after.
                overviewtext.setText(holder.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getTitle() + holder.owner.context.getString(R.string.from_history));
                // Deleting is handled by MediaActionListener kind 0, which gets the holder, the
                // media and this dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new MediaActionListener(holder, media, dialog, 0));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The close button uses a different listener class than cancel, each with its own
                // kind.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 9: {
                final MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) target;
                final Media media = (Media) payload;
                // Details are requested by media id together with the user id from prefs;
                // MovieDetailsObserver gets the result on the main thread.
                holder.owner.repository.getMovieDetails(media.getId(), holder.owner.prefs.get().userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDetailsObserver(holder));
                break;
            }
            case 10: {
                final SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) target;
                final Series series = (Series) payload;
                // Same dialog as case 8, built for a Series with its name and the from-your-lists
                // suffix.
                Dialog dialog = new Dialog(holder.owner.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overviewtext = (TextView) dialog.findViewById(R.id.text_overview_label);
                movieTitle.setText(series.getName());
                overviewtext.setText(holder.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + series.getName() + holder.owner.context.getString(R.string.from_your_lists));
                // MediaActionListener kind 1 is the Series variant of the delete action.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new MediaActionListener(holder, series, dialog, 1));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissClickListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 11: {
                final EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                final LatestEpisodes episode = (LatestEpisodes) payload;
                // A null or empty link ends at the no-stream dialog, whatever the premium flags
                // say.
                if (episode.getLink() != null && !episode.getLink().isEmpty()) {
                    // A premium episode with a premium user plays directly; every other
                    // combination goes through the checks below in order.
                    if (episode.getPremium() == 1 && activity.authManager.get().getPremium() == 1) {
                        activity.tokenManager.get();
                        activity.playEpisode(episode);
                    } else {
                        // Ads unlock applies only when the setting is 1, the episode's premium
                        // flag is not 1 and the user's is 0; e.g. episode 0, user 0, setting 1
                        // shows the watch-to-unlock dialog.
                        if (activity.settingsManager.get().getWatchAdsToUnlock() == 1 && episode.getPremium() != 1 && activity.authManager.get().getPremium() == 0) {
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.watch_to_unlock);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(dialog.getWindow().getAttributes());
                            // Wrap-content size with no gravity set keeps the dialog at its
                            // default position.
                            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            // Watching ads is handled by ActionClickListener with the episode, the
                            // type string serie and kind 1.
                            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ActionClickListener(activity, episode, "serie", 1));
                            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ItemActionClickListener(activity, dialog, 8));
                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 9));
                            dialog.show();
                            dialog.getWindow().setAttributes(lp);
                        } else if (activity.settingsManager.get().getWatchAdsToUnlock() == 0 && episode.getPremium() == 0) {
                            activity.playEpisode(episode);
                        } else if (activity.authManager.get().getPremium() == 1 && episode.getPremium() == 0) {
                            activity.playEpisode(episode);
                        } else {
                            // Everything else ends here, e.g. a premium episode for a user whose
                            // flag is 0, or episode 0 with setting 1 and a user flag of 2.
                            DialogUtils.showPremiumDialog(activity);
                        }
                    }
                } else {
                    DialogUtils.showNoStreamDialog(activity);
                }
                break;
            }
            case 12: {
                final EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                final Dialog dialog = (Dialog) payload;
                // Same pattern as case 1, with the activity itself as the context.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
                dialog.dismiss();
                break;
            }
            default:
                // Kind 6 and every unlisted kind pass the adapter, its view holder and the clicked
                // view to AddPaymentMethodsAdapter.d.
                AddPaymentMethodsAdapter.d((AddPaymentMethodsAdapter) target,
                        (AddPaymentMethodsAdapter.AddPaymentMethodViewHolder) payload, view);
                break;
        }
    }
}
