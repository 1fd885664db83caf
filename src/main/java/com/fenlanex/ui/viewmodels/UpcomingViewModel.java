/*
 * Fetches the latest upcoming titles into latest using the apiKey from the injected preferences;
 * failures are only logged through onError and leave latest unchanged. This class never writes
 * movie.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.home.model.HomeData;

import com.fenlanex.data.model.upcoming.Upcoming;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import repository.HistoryRepository;
import settings.ActivityContext;
import timber.log.Timber;

/** The upcoming titles: the latest list (upcoming page) and one title (its details screen). */
public class UpcomingViewModel extends ViewModel {

    public final HistoryRepository repository;
    /**
     * Source of apiKey, read on each getLatest call rather than stored, so a changed key is used
     * by the next request.
     */
    public final ActivityContext preferences;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Upcoming> movie = new MutableLiveData<>();
    public final MutableLiveData<HomeData> latest = new MutableLiveData<>();

    @Inject
    public UpcomingViewModel(HistoryRepository repository, ActivityContext preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    /** Backend upcoming/latest/{code}. */
    public void getLatest() {
        // Runs on the io scheduler and passes through bf.g_2.e; each success replaces latest.
        disposables.add(bf.g_2.e(repository.api.getLatestUpcoming(preferences.getSettings().apiKey)
                .subscribeOn(Schedulers.io())).subscribe(latest::setValue, t -> onError(this, t)));
    }

    public static void onError(UpcomingViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels a request still pending.
        disposables.clear();
    }
}
