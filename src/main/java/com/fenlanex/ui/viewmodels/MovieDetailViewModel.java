/*
 * Loads movie-detail data into LiveData fields that screens observe. Each request method
 * subscribes a repository call on the io scheduler, passes it through bf.g_2.e and writes the
 * result into its own LiveData, only logging errors. Local favourite and history writes run as
 * fire-and-forget Completables on io. Each remote request sends the settings' apiToken as its
 * code, and each subscription is held in disposables until onCleared.
 */
package com.fenlanex.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import settings.ActivityContext;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.home.model.HomeData;
import app.settings.AdPolicy;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.data.model.report.Report;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import person.CastMember;
import repository.HistoryRepository;
import timber.log.Timber;

/**
 * Movie details (and the cast member screen): the movie, its related titles and comments, the
 * resume position, the cast member's links and the report result.
 */
public class MovieDetailViewModel extends ViewModel {

    public final HistoryRepository repository;
    public final AdPolicy authManager;
    /** The settings store: the report sends its app key (getCurrentUser().id) as the route code. */
    public final ActivityContext session;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Media> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeData> related = new MutableLiveData<>();
    public final MutableLiveData<HomeData> comments = new MutableLiveData<>();
    public final MutableLiveData<Resume> resumeLiveData = new MutableLiveData<>();
    public final MutableLiveData<CastMember> castLiveData = new MutableLiveData<>();
    public final MutableLiveData<Cast> cast = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    /** The id whose paged list (related titles, filmography) is shown. */
    public final MutableLiveData<String> ageText = new MutableLiveData<>();
    /**
     * requestRelated writes the requested id here before its request starts, so the key changes
     * even if the request fails.
     */
    public final MutableLiveData<String> relatedKey = new MutableLiveData<>();
    /**
     * Pages of 12 with prefetch distance 12 and no placeholders: the next page is asked for once
     * the list is within 12 items of its loaded end, and the first load asks for 12 instead of the
     * default three pages.
     */
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12)
            .setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();

    @Inject
    public MovieDetailViewModel(HistoryRepository repository, AdPolicy authManager) {
        this.repository = repository;
        this.authManager = authManager;
        // Taken from the repository rather than injected, so both share one settings store.
        this.session = repository.activityContext;
    }

    private String code() {
        // Reads the token on each call, so a changed setting applies from the next request.
        return repository.activityContext.getSettings().apiToken;
    }

    public void requestDetails(String id) {
        // On error detailLiveData keeps its previous value; only a log line is written.
        disposables.add(bf.g_2.e(repository.getMovieDetails(id, code()).subscribeOn(Schedulers.io()))
                .subscribe(detailLiveData::setValue, t -> onError(this, t)));
    }

    public void requestRelated(int id) {
        relatedKey.setValue(String.valueOf(id));
        disposables.add(bf.g_2.e(repository.api.getRelatedMedia(id, code()).subscribeOn(Schedulers.io()))
                .subscribe(related::setValue, t -> onError(this, t)));
    }

    public void requestExtras(int id) {
        disposables.add(bf.g_2.e(repository.api.getMediaComments(id, code()).subscribeOn(Schedulers.io()))
                .subscribe(comments::setValue, t -> onError(this, t)));
    }

    /** Backend cast/detail/{id}/{code}: a cast member. */
    public void requestCast(String id) {
        disposables.add(bf.g_2.e(repository.api.getCastDetail(id, code()).subscribeOn(Schedulers.io()))
                .subscribe(cast::setValue, t -> onError(this, t)));
    }

    /** Drops the movie from the local favourites. */
    public void removeFavorite(Media media) {
        // Runs the delete on the io scheduler, off the main thread.
        disposables.add(Completable.fromAction(() -> repository.dao.delete(media))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    /** Keeps the movie started from this screen in the watch history. */
    public void insertHistory(History history) {
        disposables.add(Completable.fromAction(() -> repository.historyDao.insertHistory(history))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    public static void onError(MovieDetailViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    public static void handleError(MovieDetailViewModel model, Throwable t) {
        Timber.d("In onError()%s", t.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels pending requests so no callback writes LiveData after the screen is gone.
        disposables.clear();
    }
}
