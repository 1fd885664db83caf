/*
 * Fetches one series from the repository into serie and deletes a series from the local watchlist
 * on the io scheduler. Fetch errors only reach onError, which logs them and leaves serie at its
 * previous value; the delete reports nothing back. Both kinds of subscription are kept in one
 * CompositeDisposable that onCleared clears.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.model.report.Report;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import repository.HistoryRepository;
import repository.MediaRepository;
import settings.ActivityContext;
import timber.log.Timber;

/** Series details: the series, the report result, and the series kept in the local watchlist. */
public class SerieDetailViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final MediaRepository mediaRepository;
    public final ActivityContext settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Alias of compositeDisposable; both names reach one set of subscriptions.
     */
    public final CompositeDisposable disposables = compositeDisposable;
    public final MutableLiveData<Media> serie = new MutableLiveData<>();
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();

    @Inject
    public SerieDetailViewModel(HistoryRepository repository, MediaRepository mediaRepository, ActivityContext settingsManager) {
        this.repository = repository;
        this.mediaRepository = mediaRepository;
        this.settingsManager = settingsManager;
    }

    /** Backend series/show/{id}/{code}. */
    public void getSerieDetails(String id) {
        // Each call replaces serie with the newest result, so after switching ids an observer
        // still sees the old series until the new one arrives.
        disposables.add(bf.g_2.e(repository.getSerie(id).subscribeOn(Schedulers.io()))
                .subscribe(serie::setValue, t -> onError(this, t)));
    }

    /** Drops the series from the local watchlist. */
    public void removeSerie(Series series) {
        // Runs the delete on the io scheduler rather than the caller's thread; its completion and
        // errors are not observed here.
        disposables.add(Completable.fromAction(() -> repository.seriesDao.delete(series))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    public static void onError(SerieDetailViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing cancels a pending fetch or a delete that has not run yet.
        disposables.clear();
    }
}
