/*
 * Wraps the app's ApiService and its local DAOs behind one injected object. Server calls return
 * the service's Observable unchanged. Most take the app token from the settings at call time
 * through code(), while the rest need the caller to pass a code. Local reads return the DAO's
 * LiveData or boolean directly. Many methods are aliases that only forward to another method here,
 * so changing one changes every alias that leads to it.
 */
package repository;

import androidx.lifecycle.LiveData;

import app.network.ApiService;
import app.settings.AdPolicy;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.data.model.report.Report;

import dao.MovieDao;
import dao.SerieDao;
import dao.SettingsDao;
import dao.UserDao;

import io.reactivex.Observable;

import javax.inject.Inject;

import settings.ActivityContext;

/**
 * The app's data: the server through {@link ApiService} (with the app key from the settings), and
 * the local database (favourites, watch history, resume positions, downloads). The code reaches
 * the service and each store under several field names.
 */
public class HistoryRepository {

    /**
     * All seven ApiService fields hold the same injected instance, so any of them reaches the same
     * server calls.
     */
    public final ApiService api;
    public final ApiService apiService;
    public final ApiService mediaApi;
    public final ApiService subtitlesApi;
    public final ApiService service;
    public final ApiService repository;
    public final ApiService mediaRepository;

    /** Favourite movies, series, animes and streams. */
    public final MovieDao dao;
    public final MovieDao mediaDao;
    public final MovieDao favoritesDao;
    public final MovieDao seriesDao;
    public final MovieDao streamDao;
    public final MovieDao animeDao;

    /** Watch history. */
    public final UserDao historyDao;
    public final UserDao liveStore;

    /** Resume positions kept on the device. */
    public final SerieDao resumeStore;

    public final SettingsDao downloadDao;

    public final ActivityContext activityContext;
    public final ActivityContext genresContext;
    public final ActivityContext animeContext;

    public final AdPolicy sessionStore;

    @Inject
    public HistoryRepository(ApiService api, MovieDao movieDao, UserDao userDao, SerieDao serieDao,
            SettingsDao settingsDao, ActivityContext settings, AdPolicy tokens) {
        this.api = api;
        this.apiService = api;
        this.mediaApi = api;
        this.subtitlesApi = api;
        this.service = api;
        this.repository = api;
        this.mediaRepository = api;
        // The six MovieDao names share one object, so favourite queries and deletes through any of
        // them hit the same store.
        this.dao = movieDao;
        this.mediaDao = movieDao;
        this.favoritesDao = movieDao;
        this.seriesDao = movieDao;
        this.streamDao = movieDao;
        this.animeDao = movieDao;
        this.historyDao = userDao;
        this.liveStore = userDao;
        // Read only by getResumeByTmdb and the getters that forward to it.
        this.resumeStore = serieDao;
        this.downloadDao = settingsDao;
        this.activityContext = settings;
        this.genresContext = settings;
        this.animeContext = settings;
        this.sessionStore = tokens;
    }

    /**
     * Read afresh on each call, so a token changed in the settings applies to the next request
     * without rebuilding the repository.
     */
    private String code() {
        return activityContext.getSettings().apiToken;
    }

    public Observable<GenresByID> getGenres() {
        return api.getGenres(code());
    }

    public Observable<GenresByID> getNetworks() {
        return api.getNetworks(code());
    }

    /**
     * Uses the caller's code rather than the settings token; getMediaDetails is the variant that
     * fills in the settings token.
     */
    public Observable<Media> getMovieDetails(String tmdb, String code) {
        return api.getMediaDetail(tmdb, code);
    }

    public Observable<Media> getMovie(String tmdb, String code) {
        return getMovieDetails(tmdb, code);
    }

    public Observable<Media> getMediaDetails(String tmdb) {
        return getMovieDetails(tmdb, code());
    }

    public Observable<Media> getDetails(String tmdb) {
        return getMediaDetails(tmdb);
    }

    public Observable<Media> fetchById(String tmdb) {
        return getMediaDetails(tmdb);
    }

    /**
     * Fetches the series show; getSerie and getSerieById forward here, so all three make the same
     * request.
     */
    public Observable<Media> getValleVo(String tmdb) {
        return api.getSeriesShow(tmdb, code());
    }

    public Observable<Media> getSerie(String tmdb) {
        return getValleVo(tmdb);
    }

    public Observable<Media> getSerieById(String tmdb) {
        return getValleVo(tmdb);
    }

    public Observable<Media> getAnimeDetails(String id) {
        return api.getAnimeShow(id, code());
    }

    public Observable<Media> getAnime(String id) {
        return getAnimeDetails(id);
    }

    /**
     * Does not search by text: it forwards the id to getAnimeDetails and returns the anime show.
     */
    public Observable<Media> search(String id) {
        return getAnimeDetails(id);
    }

    /**
     * Unlike the detail calls above, the stream request takes its code from the caller.
     */
    public Observable<Media> getStreamDetails(String id, String code) {
        return api.getStreamShow(id, code);
    }

    public Observable<Report> sendReport(String code, String title, String message) {
        return api.sendReport(code, title, message);
    }

    public Observable<Report> sendText(String code, String title, String message) {
        return sendReport(code, title, message);
    }

    /** The resume position the server keeps for the signed-in user. */
    public Observable<Resume> getResume(String tmdb, String code) {
        return api.getMovieResumeShow(tmdb, code);
    }

    public Observable<Resume> saveResume(String code, int profileId, String tmdb, int window, int position,
            int duration, String deviceId) {
        // Arguments go to sendMovieResume in the same order, so callers must keep that order, for
        // example window before position before duration.
        return api.sendMovieResume(code, profileId, tmdb, window, position, duration, deviceId);
    }

    /** The resume position kept on the device. */
    public LiveData<Resume> getResumeByTmdb(int tmdb) {
        // Every int-keyed resume getter below ends here, so getResume(int) reads the device while
        // getResume(String, String) asks the server.
        return resumeStore.getResumeByTmdb(tmdb);
    }

    public LiveData<Resume> getResume(int tmdb) {
        return getResumeByTmdb(tmdb);
    }

    public LiveData<Resume> getResumeById(int tmdb) {
        return getResumeByTmdb(tmdb);
    }

    public LiveData<Resume> findById(int tmdb) {
        return getResumeByTmdb(tmdb);
    }

    public LiveData<Resume> loadResume(int tmdb) {
        return getResumeByTmdb(tmdb);
    }

    public LiveData<Resume> getEpisodeById(int tmdb) {
        return getResumeByTmdb(tmdb);
    }

    public boolean isFavorite(int id) {
        // Answers synchronously from the favourites store; isMovieFavorite forwards here.
        return dao.isFavorite(id);
    }

    public boolean isMovieFavorite(int id) {
        return isFavorite(id);
    }

    public boolean isInWatchlist(int id) {
        // Answers through the favourites store's hasStream query.
        return dao.hasStream(id);
    }

    public void removeSeries(Series series) {
        // The three remove methods each call the delete overload for their entity type, all on the
        // same favourites store.
        dao.delete(series);
    }

    public void removeStream(Stream stream) {
        dao.delete(stream);
    }

    public void removeMedia(Media media) {
        dao.delete(media);
    }

    public void clearHistory() {
        // Clears the same store that EpisodeHistoryAction inserts into, since both use historyDao.
        historyDao.deleteAllHistory();
    }
}
