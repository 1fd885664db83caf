/*
 * Holds the account page's state: three local favourite lists taken from the repository's dao once
 * at construction, and six result LiveData filled by backend calls. Every backend call goes
 * through load, which subscribes on the io scheduler, writes each emitted value to its LiveData
 * and only logs failures, so a failed call leaves the last value in place. All subscriptions sit
 * in one CompositeDisposable that onCleared clears. startStripePayment needs initStripe to have
 * run first.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.home.model.HomeData;
import app.model.status.FavoriteState;
import app.model.user.EpisodeResult;
import app.model.user.SeriesResult;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import repository.HistoryRepository;
import repository.MediaRepository;
import timber.log.Timber;

/**
 * The local lists (favourite movies, series and animes), the signed-in user's record and plans,
 * and the subscription checks of the account page.
 */
public class MoviesListViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final MediaRepository mediaRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Same object as compositeDisposable under a second name; adding through either name adds to
     * the one set that onCleared clears.
     */
    public final CompositeDisposable disposables = compositeDisposable;
    /**
     * The three list fields are taken once from the dao in the constructor, so every observer
     * shares the same LiveData instances.
     */
    public final LiveData<List<Media>> favoriteMovies;
    public final LiveData<List<Series>> favoritesList;
    public final LiveData<List<Animes>> favoriteItems;
    public final MutableLiveData<SeriesResult> user = new MutableLiveData<>();
    public final MutableLiveData<HomeData> plans = new MutableLiveData<>();
    public final MutableLiveData<FavoriteState> paymentSetupState = new MutableLiveData<>();
    public final MutableLiveData<EpisodeResult> stripeState = new MutableLiveData<>();
    public final MutableLiveData<SeriesResult> planState = new MutableLiveData<>();
    public final MutableLiveData<SeriesResult> subscriptionState = new MutableLiveData<>();
    private Observable<EpisodeResult> stripeCheck;

    @Inject
    public MoviesListViewModel(HistoryRepository repository, MediaRepository mediaRepository) {
        this.repository = repository;
        this.mediaRepository = mediaRepository;
        this.favoriteMovies = repository.dao.getFavoriteMovies();
        this.favoritesList = repository.dao.getFavoriteSeries();
        this.favoriteItems = repository.dao.getFavoriteAnimes();
    }

    /**
     * Shared path of every backend request here: the request runs on the io scheduler and passes
     * through bf.g_2.e, and each value it emits replaces target's value. An error goes to onError,
     * which logs it and leaves target untouched. The disposable is kept so onCleared can cancel a
     * request still in flight.
     */
    private <T> void load(Observable<T> request, MutableLiveData<T> target) {
        disposables.add(bf.g_2.e(request.subscribeOn(Schedulers.io()))
                .subscribe(target::setValue, t -> onError(this, t)));
    }

    /** Backend user: the signed-in user's record. */
    public void getUser() {
        load(repository.api.getUser(), user);
    }

    /** Backend plans/plans/{code}. */
    public void fetchPlans() {
        // apiKey is read from the current settings at call time, so a changed key applies to the
        // next call.
        load(repository.api.getPlans(repository.activityContext.getSettings().apiKey), plans);
    }

    /** Backend subscription/checkexpiration. */
    public void loadPaymentSetup() {
        load(repository.api.isExpired(), paymentSetupState);
    }

    /** Prepares the account/isSubscribed check of a card subscription. */
    public void initStripe() {
        // Only builds the request and stores it; nothing subscribes until startStripePayment.
        stripeCheck = repository.api.isSubscribed();
    }

    public void startStripePayment() {
        // Precondition: initStripe must have run, otherwise stripeCheck is null and load fails
        // with a NullPointerException when it calls subscribeOn. Each call subscribes again to the
        // same stored Observable.
        load(stripeCheck, stripeState);
    }

    /** A card subscription with no payment left is cancelled on the server. */
    public void loadPlans() {
        // Same cancelSubscription request as clearSubscription; only the LiveData that receives
        // the result differs, so the observers of the two cases stay apart.
        load(repository.api.cancelSubscription(), planState);
    }

    /** An expired subscription is cancelled on the server. */
    public void clearSubscription() {
        load(repository.api.cancelSubscription(), subscriptionState);
    }

    /** Forgets the resume positions kept on the device. */
    public void clearWatchHistory() {
        // Runs clearAll on the io scheduler rather than the caller's thread; its completion is not
        // observed.
        disposables.add(Completable.fromAction(repository.resumeStore::clearAll)
                .subscribeOn(Schedulers.io()).subscribe());
    }

    public static void onError(MoviesListViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every pending subscription but, unlike dispose, leaves the composite able
        // to take new ones.
        disposables.clear();
    }
}
