package repository;

import app.network.ApiService;

import com.fenlanex.data.local.entity.Media;

import dao.MovieDao;

import io.reactivex.Observable;

import javax.inject.Inject;

import settings.ActivityContext;

/** The animes repository: anime details from the server, favourite animes in the local database. */
public class CastHelper {

    public final ApiService api;
    public final MovieDao animeDao;
    public final ActivityContext animeContext;

    @Inject
    public CastHelper(ApiService api, MovieDao animeDao, ActivityContext settings) {
        this.api = api;
        this.animeDao = animeDao;
        this.animeContext = settings;
    }

    public Observable<Media> getAnimeDetails(String id) {
        return api.getAnimeShow(id, animeContext.getSettings().apiToken);
    }

    public Observable<Media> search(String id) {
        return getAnimeDetails(id);
    }
}
