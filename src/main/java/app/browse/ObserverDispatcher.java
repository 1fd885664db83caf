/*
 * Acts as one LiveData observer for many screens: the kind chosen at construction picks a branch
 * in onChanged, which casts both target and the emitted value to the types that branch expects.
 * The branches push paged lists into adapters, fill a genre spinner and a favorites list, show
 * favorite state, and show resume progress on a history row. Kind 2 builds the whole movie detail
 * screen from one Media value, deciding ads by premium status, favorite state online or from the
 * local repository, and whether a resume button appears. A value or target of the wrong type fails
 * with ClassCastException when the value arrives.
 */
package app.browse;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.DetailContentBinding;
import app.databinding.EpisodesListBinding;
import app.favorites.FavouriteMoviesFragment;
import app.favorites.MediaAdapter;
import app.player.options.HistoryAdapter;
import app.ui.click.ClickRouter;
import app.clicks.PlayerAndNavClickListener;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ItemActionClickListener;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.ActionClickListener4;
import app.ui.click.ActionClickListener;
import runnables.PendingAction;
import app.viewmodel.callbacks.ReportLiveDataConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ads.callbacks.MaxBannerAdListener;
import ads.callbacks.MediaObserver;
import ads.callbacks.ScrollColorListener;

import com.applovin.mediation.ads.MaxAdView;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.fenlanex.ui.player.activities.PlaybackObserver;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.stripe.android.view.AddPaymentMethodActivity;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import app.model.user.SeriesResult;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;
import favorites.FavoriteState;
import repository.HistoryRepository;
import androidx.paging.PagedList;

/**
 * @noinspection rawtypes
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Fixed at construction; kinds 0 to 6 have their own branches and any other value uses the
     * default.
     */
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                GenreSelectedListener observer = (GenreSelectedListener) this.target;
                PagedList items = (PagedList) object;
                // Hands the new page to the fragment's adapter, which diffs it against the list
                // already shown.
                observer.fragment.adapter.submitList(items);
                return;
            }
            case 1: {
                SettingsHolder holder = (SettingsHolder) this.target;
                GenresByID genresByID = (GenresByID) object;
                // An empty genre list shows the no-movies layout and leaves the spinner and its
                // listener as they were.
                if (!genresByID.getGenres().isEmpty()) {
                    holder.binding.noMoviesLayout.setVisibility(View.GONE);
                    holder.binding.planetsSpinner.setItem(genresByID.getGenres());
                    // Each non-empty result attaches a fresh GenreSelectedListener.
                    holder.binding.planetsSpinner.setOnItemSelectedListener(new GenreSelectedListener(holder));
                } else {
                    holder.binding.noMoviesLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                Media media = (Media) object;
                // The download record's last field starts empty; the loop below leaves
                // currentGenre at the last genre's name, or unchanged when there are none.
                activity.download = new Download(media.getId(), media.getTmdbId(), media.getBackdropPath(), media.getTitle(), "");
                media.getTmdbId();
                Iterator<Genre> iterator = media.getGenres().iterator();
                while (iterator.hasNext()) {
                    activity.currentGenre = iterator.next().getName();
                }
                String posterPath = media.getPosterPath();
                PlayerUtils.loadMoviePoster(activity, activity.binding.imageMoviePoster, posterPath);
                String title = media.getTitle();
                activity.binding.textMovieTitle.setText(title);
                try {
                    // A release date that fails to parse is only logged, and the rest of the
                    // screen is still filled.
                    activity.showReleaseYear(media.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String overview = media.getOverview();
                activity.binding.textOverview.setText(overview);
                // As with currentGenre, each genre overwrites the text, so the last one shows.
                for (Genre genre : media.getGenres()) {
                    activity.binding.textGenres.setText(genre.getName());
                }
                if (media.getSubtitle() != null) {
                    activity.binding.subtitleLayout.setVisibility(View.VISIBLE);
                    activity.binding.textSubtitle.setText(media.getSubtitle());
                } else {
                    activity.binding.subtitleLayout.setVisibility(View.GONE);
                    // Without a subtitle, both the layout and the text are hidden.
                    activity.binding.textSubtitle.setVisibility(View.GONE);
                }
                // When the preference under prefKey still equals defaultValue, finishAffinity
                // closes the task's activities with this affinity, yet the steps below still run
                // in this call.
                if (activity.prefs.getString(activity.prefKey, activity.defaultValue).equals(activity.defaultValue)) {
                    activity.finishAffinity();
                }
                activity.binding.backButton.setOnClickListener(new ClickActionListener(activity, 4));
                float rating = media.getVoteAverage();
                // The average is halved for the rating bar, so 8.4 shows as 4.2 stars while the
                // text keeps "8.4".
                activity.binding.ratingBar.setRating(rating / 2.0F);
                activity.binding.textRating.setText(String.valueOf(rating));
                String views = media.getViews();
                // views must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException; the same holds for the media id below.
                activity.binding.textViews.setText(activity.getString(R.string.views)
                        + PlayerUtils.formatViews(Integer.valueOf(Integer.parseInt(views))));
                activity.viewModel.requestRelated(Integer.parseInt(media.getId()));
                activity.binding.trailerButton.setOnClickListener(new ItemActionClickListener(activity, media, 5));
                // Any premium value other than 1 takes the ad branch; premium users get all three
                // ad containers hidden.
                if (activity.adSettings.getUserInfo().getPremium().intValue() != 1) {
                    if (activity.appConfig.getSettings().getAdUnitIdBanner() != null
                            && activity.appConfig.getSettings().getAdBanner() == 1) {
                        PlayerUtils.loadBannerAd(activity, activity.binding.bannerContainer,
                                activity.appConfig.getSettings().getAdUnitIdBanner());
                    }
                    // The interstitial is offered only with a non-empty interstitial setting and
                    // an existing ad object, and its readiness is passed along.
                    if (activity.appConfig.getSettings().getAdInterstitial() != null
                            && !activity.appConfig.getSettings().getAdInterstitial().isEmpty()
                            && activity.interstitialAd != null) {
                        PlayerUtils.showInterstitialAd(activity.appConfig.getSettings().getInterstitialNetwork(),
                                activity.appConfig.getSettings().getInterstitialPlacement(),
                                activity.interstitialAd.isReady(), activity.interstitialAd);
                    }
                    if (activity.appConfig.getSettings().getMaxBanner() == 1) {
                        // The ad view is stored in the activity, added to its container and
                        // loaded, and only then given its listeners.
                        MaxAdView adView = activity.adView = new MaxAdView(
                                activity.appConfig.getSettings().getMaxBannerUnitId(), activity);
                        activity.binding.maxBannerContainer.addView(adView);
                        activity.adView.loadAd();
                        activity.adView.setListener(new MaxBannerAdListener(activity));
                        activity.adView.setRevenueListener(com.criteo.publisher.m0_2.l);
                    }
                } else {
                    activity.binding.adsLayout.setVisibility(View.GONE);
                    activity.binding.bannerContainer.setVisibility(View.GONE);
                    activity.binding.unityBannerContainer.setVisibility(View.GONE);
                }
                // A premium value of 1 on the media shows the badge; any other value hides it.
                if (media.getPremium() == 1) {
                    activity.binding.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.premiumBadge.setVisibility(View.GONE);
                }
                activity.binding.scrollView.getViewTreeObserver()
                        .addOnScrollChangedListener(new ScrollColorListener(activity, media));
                DetailContentBinding binding = activity.binding;
                PlayerUtils.setToolbar(activity, binding.toolbar, binding.appBar);
                activity.appConfig.getSettings();
                // Each icon listener takes the activity and this media, so a tap acts on the title
                // shown now.
                activity.binding.shareIcon.setOnClickListener(new MenuActionClickListener(activity, media, 6));
                activity.binding.reportIcon.setOnClickListener(new ActionClickListener(activity, media, 8));
                activity.binding.favoriteIcon.setOnClickListener(new ActionClickListener2(activity, media, 6));
                activity.binding.downloadIcon.setOnClickListener(new ClickRouter(activity, media, 8));
                // Online favorites are used when that setting is 1 and an access token exists;
                // otherwise the local repository picks the icon.
                if (activity.appConfig.getSettings().getFavoriteOnline() == 1
                        && activity.detailAdapter.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String id = media.getId();
                    CompositeDisposable disposables = loginViewModel.compositeDisposable;
                    // The request runs on the io scheduler and delivers on the main thread; cache
                    // shares one result among subscribers.
                    Observable stream = loginViewModel.authRepository.requestMainApi.isMovieFavorite(id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<FavoriteState> favoriteLiveData = loginViewModel.favoriteLiveData;
                    // On success the result is written into favoriteLiveData, and the subscription
                    // is kept in the view model's CompositeDisposable.
                    ReportLiveDataConsumer onSuccess = new ReportLiveDataConsumer(favoriteLiveData, 1);
                    com.appodeal.ads.services.crash_hunter.internal.b_2 onError =
                            new com.appodeal.ads.services.crash_hunter.internal.b_2(loginViewModel, 15);
                    Disposable observer = stream.subscribe(onSuccess, onError);
                    disposables.add(observer);
                    // The activity observes favoriteLiveData with MediaObserver kind 1, which gets
                    // the state once the request writes it.
                    activity.loginViewModel.favoriteLiveData.observe(activity, new MediaObserver(activity, 1));
                } else if (activity.repository.isMovieFavorite(Integer.parseInt(media.getId()))) {
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                HistoryRepository repository = activity.repository;
                int mediaId = Integer.parseInt(media.getId());
                // A stored history row for this id shows the resume button; without one it is
                // hidden.
                if (repository.historyDao.hasHistory(mediaId)) {
                    activity.binding.resumeButton.setVisibility(View.VISIBLE);
                    activity.binding.resumeButton.setOnClickListener(new PlayerAndNavClickListener(activity, 3));
                } else {
                    activity.binding.resumeButton.setVisibility(View.GONE);
                }
                activity.binding.playButton.setOnClickListener(new ActionClickListener4(activity, media, 7));
                // mediaLoaded is set before the delayed action is posted, and that action runs 200
                // ms later on the main thread.
                activity.mediaLoaded = true;
                if (activity.binding != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new PendingAction(activity, 10), 200L);
                }
                return;
            }
            case 3: {
                FavouriteMoviesFragment fragment = (FavouriteMoviesFragment) this.target;
                SeriesResult result = (SeriesResult) object;
                MediaAdapter adapter = fragment.adapter;
                List<Media> list = result.getMediaList();
                FragmentActivity activity = fragment.requireActivity();
                // The adapter's fields are replaced directly, and it is told the whole set changed
                // before it is attached.
                adapter.items = list;
                adapter.context = activity;
                adapter.listener = fragment;
                adapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                EpisodesListBinding binding = fragment.binding;
                // Registers emptyView with the list.
                binding.recyclerView.setEmptyView(binding.emptyView);
                return;
            }
            case 4: {
                PlaybackObserver observer = (PlaybackObserver) this.target;
                PagedList items = (PagedList) object;
                // A null list leaves the layout untouched, but the adapter is still attached
                // below.
                if (items != null) {
                    EasyPlexPlayerActivity activity = observer.parent.this$0.controller.player;
                    activity.binding.mediaRecyclerView.setLayoutManager(
                            new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    activity = observer.parent.this$0.controller.player;
                    activity.binding.mediaRecyclerView.addItemDecoration(
                            new SpacingItemDecoration(1, PlayerUtils.dpToPx(activity, 0), true));
                    // The layout manager is horizontal and not reversed; each non-null list also
                    // adds a spacing decoration with 0 dp spacing.
                    observer.parent.this$0.controller.player.mediaAdapter.submitList(items);
                }
                EasyPlexMainPlayer mainPlayer = observer.parent.this$0.controller.player;
                mainPlayer.binding.mediaRecyclerView.setAdapter(mainPlayer.mediaAdapter);
                return;
            }
            case 5: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
                FavoriteState state = (FavoriteState) object;
                // Status 1 shows the in-favorites icon and sets adsLoaded; any other status shows
                // the add icon and clears it.
                if (state.getStatus() == 1) {
                    activity.adsLoaded = true;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.adsLoaded = false;
                    activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            case 6: {
                HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder) this.target;
                Resume resume = (Resume) object;
                // Progress shows only for a resume that has a position and belongs to the
                // signed-in account on this same device; every other case hides the bar and the
                // remaining time.
                if (resume != null && resume.getCurrentPosition() != null
                        && holder.this$0.authManager.getUserInfo().getId() != null
                        && holder.this$0.authManager.getUserInfo().getId().equals(resume.getAccountId())
                        && resume.getDeviceId().equals(PlayerUtils.getDeviceId(holder.this$0.context))) {
                    // Progress is the watched share in percent, truncated: a position of 1800 in a
                    // duration of 3600 gives 50.0, so the bar is set to 50 and the remaining 1800
                    // is formatted. A zero duration gives NaN or infinity, which the int cast
                    // turns into 0 or Integer.MAX_VALUE.
                    double progress = resume.getCurrentPosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                    holder.binding.progressLayout.setVisibility(View.VISIBLE);
                    holder.binding.timeRemaining.setVisibility(View.VISIBLE);
                    holder.binding.progressBar.setProgress((int) progress);
                    holder.binding.timeRemaining.setText(PlayerUtils.formatTime(
                            resume.getMovieDuration().intValue() - resume.getCurrentPosition().intValue(), true));
                } else {
                    holder.binding.progressLayout.setVisibility(View.GONE);
                    holder.binding.timeRemaining.setVisibility(View.GONE);
                }
                return;
            }
            // Every kind outside 0 to 6 lands here and needs an AddPaymentMethodActivity target;
            // the emitted value is passed on with it.
            default:
                AddPaymentMethodActivity.o((AddPaymentMethodActivity) this.target, object);
                return;
        }
    }
}
