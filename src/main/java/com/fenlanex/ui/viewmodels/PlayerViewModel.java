package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenlanex.data.local.entity.Media;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import timber.log.Timber;

/**
 * Data of the player's lists: the media shown in the player's sheet (mediaLiveData) and the
 * series or anime whose episodes it lists (itemsLiveData).
 */
public class PlayerViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> itemsLiveData = new MutableLiveData<>();

    public PlayerViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** Loads the details of a movie, with its video links, into mediaLiveData. */
    public void loadMedia(String id, String token) {
        disposables.add(repository.api.getMediaDetail(id, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaLiveData::setValue, throwable -> handleError(this, throwable)));
    }

    /** What the player shows now: the id of the media in its sheet. */
    public record State(Integer mediaId) {
    }

    public State getState() {
        Media media = mediaLiveData.getValue();
        return new State(media != null && media.getId() != null ? Integer.valueOf(media.getId()) : null);
    }

    /** Only logs the failure; the lists keep what they showed. */
    public static void handleError(PlayerViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    public static void onError(PlayerViewModel model, Throwable t) {
        handleError(model, t);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
