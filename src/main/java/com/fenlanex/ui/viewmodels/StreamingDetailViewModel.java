/*
 * Exposes the favourite streams from streamDao, taken once at construction, and fetches one
 * stream's details into streamDetail on request. Fetch failures go to onError, which only logs
 * them, so streamDetail keeps its previous value.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import repository.HistoryRepository;
import timber.log.Timber;

/** A live stream's details, and the streams kept in the local watchlist. */
public class StreamingDetailViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Media> streamDetail = new MutableLiveData<>();
    public final LiveData<List<Stream>> streamingItems;

    @Inject
    public StreamingDetailViewModel(HistoryRepository repository) {
        this.repository = repository;
        // Taken once from the dao, so all observers share this one LiveData.
        this.streamingItems = repository.streamDao.getFavoriteStreams();
    }

    /** Backend stream/show/{id}/{code}. */
    public void getStreamDetail(String id) {
        // Passes the id with apiKey read from the settings at call time; the request runs on the
        // io scheduler and passes through bf.g_2.e before its value is set.
        disposables.add(bf.g_2.e(repository.getStreamDetails(id, repository.activityContext.getSettings().apiKey)
                .subscribeOn(Schedulers.io())).subscribe(streamDetail::setValue, t -> onError(this, t)));
    }

    public static void onError(StreamingDetailViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels a detail request still pending.
        disposables.clear();
    }
}
