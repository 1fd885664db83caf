/*
 * Handles a click by running one of eleven behaviours picked by kind, casting the untyped target
 * and data to the pair that branch expects. Most branches open a store listing, an invite link or
 * another screen through the target's context, then dismiss the given dialog. Kind 2 fetches
 * featured details in the background, kind 7 decides whether and how a movie may play, and the
 * default branch adds or removes a series from online favourites or the local watchlist. A
 * target/data pair that does not match its kind only fails, with a ClassCastException, when the
 * view is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import app.ads.FeaturedAdapter;
import app.ads.FeaturedDetailsObserver;
import app.ads.MediaAdapter2;
import app.ads.MediaListAdapter2;
import app.ads.StreamPicker;
import app.vallevo.listeners.AddWatchlistObserver;
import app.vallevo.listeners.RemoveWatchlistObserver;
import app.vallevo.listeners.SeasonAdapter;

import ads.callbacks.AdSkipTimer;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import repository.FavoritesRepository;
import repository.WatchlistRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.util.DialogUtils;
import app.utils.ViewUtils;

/**
 * The three fields are final and set once; every click reads them again, so one instance always
 * repeats the same behaviour.
 */
public final class ActionClickListener4 implements View.OnClickListener {
   public final int kind;
   public final Object target;
    public final Object data;

   public ActionClickListener4(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
   }

   // Each kind pairs a different target/data combination.
   @Override
   public final void onClick(View view) {
      // There is no case 4. Value 4 and values above 10 reach default, which expects a
      // ValleVoActivity and a Media.
      switch(this.kind) {
      // startActivity runs before dismiss, so if it throws, for example because no app handles the
      // VIEW intent, the dialog stays open.
      case 0: {
          Analytics host = (Analytics)target;
          Dialog dialog = (Dialog)data;
          host.context.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
          dialog.dismiss();
          return;
      }
      // Same as kind 0, but the context is reached through the holder's owner.
      case 1: {
          Analytics.AdHolder holder = (Analytics.AdHolder)target;
          Dialog dialog = (Dialog)data;
          holder.owner.context.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
          dialog.dismiss();
          return;
      }
      // No dialog here: the details request runs on an io thread and its result is delivered on
      // the main thread to a FeaturedDetailsObserver built around the listener.
      case 2: {
          FeaturedAdapter.AdsListener listener = (FeaturedAdapter.AdsListener)target;
          Featured featured = (Featured)data;
          listener.owner.repository.getDetails(String.valueOf(featured.getFeaturedId()))
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new FeaturedDetailsObserver(listener));
          return;
      }
      // The context is reached two levels down, through picker.holder.owner.
      case 3: {
          StreamPicker picker = (StreamPicker)target;
          Dialog dialog = (Dialog)data;
          picker.holder.owner.context.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("https://discord.gg/exampleinvite")));
          dialog.dismiss();
          return;
      }
      // Kinds 5 and 6 both put the Media under the key "movie" and differ only in which screen
      // they start.
      case 5: {
          MediaListAdapter2.MediaViewHolder holder = (MediaListAdapter2.MediaViewHolder)target;
          Media media = (Media)data;
          Intent intent = new Intent(holder.owner.context, ValleVoActivity.class);
          intent.putExtra("movie", media);
          holder.owner.context.startActivity(intent);
          return;
      }
      case 6: {
          MediaAdapter2.MediaViewHolder holder = (MediaAdapter2.MediaViewHolder)target;
          Media media = (Media)data;
          Intent intent = new Intent(holder.owner.context, AnimeDetailsActivity.class);
          intent.putExtra("movie", media);
          holder.owner.context.startActivity(intent);
          return;
      }
      case 7: {
          MovieDetailsActivity activity = (MovieDetailsActivity)target;
          Media media = (Media)data;
          // The VPN check runs first: when the setting is 1 and the activity has flagged a VPN, it
          // closes the player, shows a toast and finishes the task's activities, so nothing plays.
          if (activity.settingsManager.getSettings().getVpnCheck() == 1 && activity.vpnConnected) {
              activity.binding.closeButton.performClick();
              ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.vpn_message));
              activity.finishAffinity();
          } else if (media.getVideos() != null && !media.getVideos().isEmpty()) {
              // The rules are tried in order and the first match wins. For example, free media,
              // premium user, webview 0, ads 1 fails the ads rule (user premium is not 0) and the
              // ads-off rule, then plays through the premium-user rule.
              if (media.getPremium() == 1 && activity.authManager.getUserInfo().getPremium().intValue() == 1) {
                  activity.preloader.clear();
                  activity.playMovie(media);
              } else if (activity.settingsManager.getSettings().getWebviewEnabled() == 1) {
                  Dialog dialog = new Dialog(activity);
                  dialog.requestWindowFeature(1);
                  dialog.setContentView(R.layout.episode_webview);
                  dialog.setCancelable(false);
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                  WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                  params.copyFrom(dialog.getWindow().getAttributes());
                  params.gravity = 80;
                  params.width = -1;
                  params.height = -1;
                  // The timer runs 10000 ms in 1000 ms ticks. It is kept in
                  // activity.countDownTimer and receives the dialog and the media.
                  activity.countDownTimer = new AdSkipTimer(activity, 10000L, 1000L, dialog, media).start();
                  dialog.show();
                  dialog.getWindow().setAttributes(params);
              } else if (activity.settingsManager.getSettings().getAdsEnabled() == 1 && media.getPremium() != 1
                      && activity.authManager.getUserInfo().getPremium().intValue() == 0) {
                  // This applies only to non-premium media for a user whose premium value is 0;
                  // the ad is loaded before playback.
                  activity.loadAdThenPlay(media, true);
              } else if (activity.settingsManager.getSettings().getAdsEnabled() == 0 && media.getPremium() == 0) {
                  activity.playMovie(media);
              } else if (activity.authManager.getUserInfo().getPremium().intValue() == 1 && media.getPremium() == 0) {
                  activity.playMovie(media);
              } else {
                  // This is reached, for example, by premium media with a non-premium user when
                  // webview is off.
                  DialogUtils.showPremiumRequired(activity);
              }
          } else {
              DialogUtils.showNoLinksDialog(activity);
          }
          return;
      }
      case 8: {
          // The target must be an EasyPlexMainPlayer, even though only its Activity methods are
          // used.
          Activity player = (EasyPlexMainPlayer)target;
          Dialog dialog = (Dialog)data;
          player.startActivity(new Intent(player, SettingsActivity.class));
          dialog.dismiss();
          return;
      }
      case 9: {
          SeasonAdapter.EpisodeViewHolder holder = (SeasonAdapter.EpisodeViewHolder)target;
          Dialog dialog = (Dialog)data;
          holder.owner.context.startActivity(new Intent(holder.owner.context, SettingsActivity.class));
          dialog.dismiss();
          return;
      }
      case 10: {
          Activity activity = (EpisodeDetailsActivity)target;
          Dialog dialog = (Dialog)data;
          activity.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
          dialog.dismiss();
          return;
      }
      // Negative kinds also reach this branch.
      default: {
          ValleVoActivity activity = (ValleVoActivity)target;
          Media media = (Media)data;
          // Online favourites need both the setting at 1 and a non-null access token; otherwise
          // the local watchlist is used.
          if (activity.settingsManager.getSettings().getFavoriteOnline() == 1
                  && activity.tokenManager.getToken().getAccessToken() != null) {
              if (activity.isFavorite) {
                  FavoritesRepository repository = activity.favoritesRepository;
                  String id = media.getId();
                  // cache() lets later subscribers get the same result without repeating the
                  // request. The observer receives the activity.
                  repository.api.removeSerieFromFavorites(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                          .cache().subscribe(new RemoveWatchlistObserver(activity));
                  // The flag and the icon change right away, without waiting for the request, so
                  // the UI shows the new state even while the call is still pending.
                  activity.isFavorite = false;
                  activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
              } else {
                  FavoritesRepository repository = activity.favoritesRepository;
                  String id = media.getId();
                  repository.api.addSerieToFavorites(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                          .cache().subscribe(new AddWatchlistObserver(activity));
                  activity.isFavorite = true;
                  activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
              }
          } else {
              // This path uses the activity's currentSeries, not the Media passed as data.
              Series series = activity.currentSeries;
              WatchlistRepository watchlist = activity.watchlistRepository;
              // A series id that is not numeric throws NumberFormatException here.
              int parseInt = Integer.parseInt(series.getId());
              // Whether the id is already stored decides whether the series is removed or added.
              if (watchlist.dao.contains(parseInt)) {
                  Object[] args = new Object[0];
                  Timber.d("Removed From Watchlist", args);
                  activity.viewModel.removeSerie(series);
                  activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                  ViewUtils.showToast(activity.getApplicationContext(), "Removed: " + series.getName());
                  activity.viewModel.removeSerie(series);
              } else {
                  Object[] args = new Object[0];
                  Timber.Tree sink = Timber.asTree();
                  sink.d("Added To Watchlist", args);
                  SerieDetailViewModel viewModel = activity.viewModel;
                  sink.d("Serie Added To Watchlist");
                  CompositeDisposable disposables = viewModel.disposables;
                  com.google.android.exoplayer2.analytics.f0_2 action = new com.google.android.exoplayer2.analytics.f0_2(viewModel,
                          series, 7);
                  // The action runs on an io thread. Its Disposable goes into the view model's
                  // CompositeDisposable so it is released with the model's other subscriptions.
                  disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                  // The icon and the toast update right away, before the background insert
                  // finishes.
                  activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                  ViewUtils.showToast(activity.getApplicationContext(), "Added: " + series.getName());
              }
          }
          return;
      }
      }

   }
}
