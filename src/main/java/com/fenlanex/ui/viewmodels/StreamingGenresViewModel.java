/*
 * Fetches the stream categories into streamingGenres and holds genreId, the category whose streams
 * are paged with pagingConfig. This class never writes genreId, so its value comes from callers. A
 * failed category request is only logged and streamingGenres keeps its last value.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.fenlanex.data.model.genres.GenresByID;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import repository.HistoryRepository;
import timber.log.Timber;

/** Live TV: the stream categories and the id of the one whose paged streams are shown. */
public class StreamingGenresViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> streamingGenres = new MutableLiveData<>();
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    /**
     * Same settings as the network list: pages and first load of 12, no placeholders.
     */
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12)
            .setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();

    @Inject
    public StreamingGenresViewModel(HistoryRepository repository) {
        this.repository = repository;
    }

    /** Backend categories/list/{code}. */
    public void fetchStreamingGenres() {
        // apiKey is read at call time; repeating the call starts another request whose result
        // replaces the categories.
        disposables.add(bf.g_2.e(repository.api.getCategories(repository.activityContext.getSettings().apiKey)
                .subscribeOn(Schedulers.io())).subscribe(streamingGenres::setValue, t -> Timber.d("In onError()%s", t.getMessage())));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels a category request still pending.
        disposables.clear();
    }
}
