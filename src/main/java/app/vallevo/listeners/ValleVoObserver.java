/*
 * Reacts to LiveData updates for the media detail screen in one of two modes chosen at
 * construction. In mode 0 a loaded Media is written into the activity's fields and bound views,
 * ads are set up for non-premium users, and a favorite lookup is started. When favorites are
 * checked against the server, that lookup registers a second instance in mode 1 on the view
 * model's favorite state. Mode 1 turns each FavoriteState into the activity's favorite flag and
 * the backdrop icon.
 */
package app.vallevo.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.applovin.mediation.ads.MaxAdView;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;

import java.text.ParseException;
import java.util.List;
import java.util.Objects;

import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ClickActionListener;
import app.clicks.ClickHandler;
import app.clicks.OnClickRouter;
import favorites.FavoriteState;
import repository.HistoryRepository;
import app.favorites.LiveDataDispatcher;
import app.util.PlayerUtils;
import app.runtime.FactoryVariant;
import app.viewmodel.callbacks.MediaLiveDataConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public final class ValleVoObserver implements Observer {
	/**
	 * Selects the branch in onChanged and so the type that o is cast to: Media for 0,
	 * FavoriteState for anything else.
	 */
	public final int kind;
	public final ValleVoActivity activity;

	public ValleVoObserver(ValleVoActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	// Kind 0 binds the loaded media; any other kind applies the favorite state.
	@Override
	public final void onChanged(final Object o) {
		switch (kind) {
		case 0: {
			ValleVoActivity activity = this.activity;
			Media media = (Media) o;
			Objects.requireNonNull(activity);
			// The media id fills both of the first two Series arguments.
			activity.currentSeries = new Series(media.getId(), media.getId(), media.getCover(), media.getDirector());
			activity.currentMedia = media;
			activity.mediaType = media.getType();
			String coverUrl = media.getCover();
			PlayerUtils.loadCover(activity, activity.binding.coverImage, coverUrl);

			String director = media.getDirector();
			activity.binding.directorView.setText(director);

			// The season spinner is wired only when seasons exist; null or empty leaves it
			// untouched, and otherwise the first season is selected.
			if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
				activity.binding.seasonSpinner.setItem(media.getSeasons());
				activity.binding.seasonSpinner.setSelection(0);
				activity.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSpinnerListener(activity, media));
			}

			// A release date that fails to parse is printed and skipped, so the rest of the
			// binding still runs.
			try {
				activity.showReleaseDate(media.getReleaseDate());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			String studio = media.getStudio();
			activity.binding.studioView.setText(studio);

			// Without a subtitle, both the subtitle view and the title view are hidden.
			if (activity.currentMedia.getSubtitle() != null) {
				activity.binding.subtitleView.setVisibility(View.VISIBLE);
				activity.binding.titleView.setText(activity.currentMedia.getSubtitle());
			} else {
				activity.binding.subtitleView.setVisibility(View.GONE);
				activity.binding.titleView.setVisibility(View.GONE);
			}

			List<Genre> list = media.getGenres();
			// Each genre overwrites the same text, so the last one stays: genres Action, Drama
			// show Drama, and an empty list leaves the view unchanged.
			for (Genre genre : list) {
				String name = genre.getName();
				activity.binding.durationView.setText(name);
			}

			// genreName likewise ends up as the last genre's name.
			for (Genre g : list) {
				activity.genreName = g.getName();
			}

			activity.binding.headerImage.setOnClickListener(new ClickActionListener(activity, 6));

			float rating = media.getRating();
			String rate = String.valueOf(rating);
			activity.binding.ageRatingView.setText(rate);
			// The bar gets half the rating, so a rating of 8.0 shows as 4 stars while the text
			// reads 8.0.
			activity.binding.ratingBar.setRating(rating / 2);

			String views = media.getViews();
			// views must be a decimal integer string; anything else makes parseInt throw
			// NumberFormatException.
			activity.binding.releaseDateView.setText((activity.getString(R.string.views)
					+ PlayerUtils.formatViews(Integer.parseInt(views))));

			activity.binding.fabButton.setOnClickListener(new ActionClickListener2(activity, media, 13));

			// Rewarded unlock is set up only for non-premium users, when remote config enables it
			// with value 1 and names an AppLovin rewarded unit.
			if (activity.context.get().getPremium() != 1 && activity.remoteConfig.get().getUnlockWithAds() == 1
					&& activity.remoteConfig.get().getApplovinRewardedUnitId() != null) {
				PlayerUtils.configurePlayer(activity, activity.remoteConfig.get().getUnlockWithAds(),
						activity.remoteConfig.get().getRewardedNetwork(), activity.remoteConfig.get().getApplovinRewardedUnitId());
			}

			if (activity.context.get().getPremium() != 1) {
				PlayerUtils.configureAd(activity, activity.remoteConfig.get().getInterstitialNetwork(),
						activity.remoteConfig.get().getApplovinInterstitialUnitId(), activity.remoteConfig.get().getInterstitialPlacement());
			}

			// Non-premium users get the banner, interstitial and MAX banner setup; premium users
			// have the info, bottom and player containers hidden instead.
			if (activity.context.get().getPremium() != 1) {

				if (activity.remoteConfig.get().getAdUnitIdBanner() != null && activity.remoteConfig.get().getAdBanner() == 1) {
					PlayerUtils.showBanner(activity, activity.binding.bottomContainer, activity.remoteConfig.get().getAdUnitIdBanner());
				}

				// An interstitial needs a non-empty interstitial setting and an existing cast
				// player, whose readiness is passed along.
				if (activity.remoteConfig.get().getAdInterstitial() != null && !activity.remoteConfig.get().getAdInterstitial().isEmpty()) {
					if (activity.castPlayer != null) {
						PlayerUtils.showInterstitial(activity.remoteConfig.get().getInterstitialNetwork(),
								activity.remoteConfig.get().getInterstitialPlacement(), activity.castPlayer.isReady(), activity.castPlayer);
					}
				}

				if (activity.remoteConfig.get().getMaxBanner() == 1) {
					// The MAX banner is attached to its container and starts loading before its
					// listeners are set.
					activity.adView = new MaxAdView(activity.remoteConfig.get().getMaxBannerUnitId(), activity);
					activity.binding.bannerContainer.addView(activity.adView);
					activity.adView.loadAd();
					activity.adView.setListener(new BannerAdListener(activity));
					activity.adView.setRevenueListener(FactoryVariant.revenueListener);
				}

				if (activity.remoteConfig.get().getAdInterstitial() != null && !activity.remoteConfig.get().getAdInterstitial().isEmpty()) {
					if (activity.castPlayer != null) {
						PlayerUtils.showInterstitial(activity.remoteConfig.get().getInterstitialNetwork(),
								activity.remoteConfig.get().getInterstitialPlacement(), activity.castPlayer.isReady(), activity.castPlayer);
					}
				}
			}

			else {
				activity.binding.infoLayout.setVisibility(View.GONE);
				activity.binding.bottomContainer.setVisibility(View.GONE);
				activity.binding.playerContainer.setVisibility(View.GONE);
			}

			activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new AnimeListAdapter(activity, media));
			PlayerUtils.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBar);
			activity.binding.genresLayout.setOnClickListener(new OnClickRouter(activity, media, 12));
			activity.binding.backdropImage.setOnClickListener(new ActionClickListener4(activity, media, 11));
			// The server check runs only when favorites are enabled and the user has a token;
			// otherwise the local database decides the icon.
			if (activity.remoteConfig.get().getFavoriteEnabled() == 1 && activity.userSession.get().getToken() != null) {

				LoginViewModel loginViewModel = activity.loginViewModel;
				String mediaId = media.getId();
				CompositeDisposable disposables = loginViewModel.compositeDisposable;
				// The request runs on the io scheduler, delivers on the main thread and is cached,
				// so later subscribers get the stored result.
				Observable flowable = loginViewModel.repository.api.isSerieFavorite(mediaId).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()).cache();
				MutableLiveData<FavoriteState> favoriteState = loginViewModel.favoriteState;
				Objects.requireNonNull(favoriteState);
				MediaLiveDataConsumer mediaConsumer = new MediaLiveDataConsumer(favoriteState, 1);

				com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2 jobHandler = new com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2(
						loginViewModel, 23);
				// Results go into favoriteState through the consumer and errors go to the handler;
				// the subscription is held in the view model's composite disposable.
				Disposable consumer = flowable.subscribe(mediaConsumer, jobHandler);
				disposables.add(consumer);
				// This mode-1 observer is tied to the activity's lifecycle and turns each favorite
				// result into the icon set in the default branch.
				activity.loginViewModel.favoriteState.observe(activity, new ValleVoObserver(activity, 1));
			}

			else {
				HistoryRepository historyRepository = activity.historyRepository;
				// The id must parse as an int here too, or parseInt throws.
				int mediaIdValue = Integer.parseInt(media.getId());

				boolean favorite = historyRepository.dao.isFavorite(mediaIdValue);
				if (favorite) {
					activity.binding.backdropImage.setImageResource(R.drawable.ic_in_favorite);
				} else {
					activity.binding.backdropImage.setImageResource(R.drawable.add_from_queue);
				}
			}

			HistoryRepository repository = activity.historyRepository;
			int mediaIdValue = Integer.parseInt(media.getId());

			// History for this id is observed with the activity as lifecycle owner and handed to a
			// dispatcher together with the media.
			repository.liveStore.getHistory(mediaIdValue, "1").observe(activity, new LiveDataDispatcher(activity, media, 1));
			activity.binding.extrasLayout.setOnClickListener(new ClickHandler(activity, media, 15));

		}
			break;
		default: {
			ValleVoActivity activity = this.activity;
			FavoriteState state = (FavoriteState) o;
			Objects.requireNonNull(activity);
			// A value of 1 marks the media as favorite; every other value, including 0, clears the
			// flag and shows the add icon.
			if (state.value() == 1) {
				activity.isFavorite = true;
				activity.binding.backdropImage.setImageResource(R.drawable.ic_in_favorite);
			} else {
				activity.isFavorite = false;
				activity.binding.backdropImage.setImageResource(R.drawable.add_from_queue);
			}
		}
			break;
		}
	}
}
