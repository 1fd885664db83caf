/*
 * Holds search results for the anime screen. search sends a query to the injected CastHelper on
 * the IO scheduler, publishes each result into the media LiveData and logs failures. Several
 * public fields are second names for the same object, and onCleared clears every pending
 * subscription.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.report.Report;

import io.reactivex.disposables.CompositeDisposable;

import repository.CastHelper;
import repository.HistoryRepository;

import settings.ActivityContext;

import androidx.paging.PagedList;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class AnimeViewModel extends ViewModel {

    public final CastHelper repository;
    public final CastHelper mediaRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This is the same object as disposables, so subscriptions added under either name are cleared
     * together in onCleared.
     */
    public final CompositeDisposable compositeDisposable = disposables;
    public final MutableLiveData<Media> media = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    /**
     * reportLiveData and report are one LiveData, so a value set through one is seen through the
     * other.
     */
    public final MutableLiveData<Report> reportLiveData = report;
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * selectedSeason is the same LiveData as message, so the two names share every value.
     */
    public final MutableLiveData<String> selectedSeason = message;
    public final PagedList.Config pagingConfig;

    public AnimeViewModel(CastHelper repository, HistoryRepository api, ActivityContext preferences) {
        // Holders that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Pages hold 4 items, and the next page is asked for once access comes within 4 items of
        // the loaded end. The first load hints at 5 items, placeholders are off, and a max size of
        // Integer.MAX_VALUE means loaded pages are never dropped.
        pagingConfig = new PagedList.Config.Builder().setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(false).setInitialLoadSizeHint(5).setMaxSize(Integer.MAX_VALUE).build();
        this.repository = repository;
        // mediaRepository and repository point to one CastHelper.
        this.mediaRepository = repository;
    }

    public void search(String query) {
        disposables.add(bf.g_2.e(repository.search(query)
                .subscribeOn(Schedulers.io()))
                .subscribe(media::setValue, throwable -> onError2(this, throwable)));
    }

    /**
     * Logs "In onError()" followed by the message, for example "In onError()timeout", or "In
     * onError()null" when the throwable has no message.
     */
    public static void onError2(AnimeViewModel model, Throwable t) {
        Object[] target2 = {t.getMessage()};
        Timber.d("In onError()%s", target2);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far but, unlike dispose, leaves the container
        // usable.
        disposables.clear();
    }
}
