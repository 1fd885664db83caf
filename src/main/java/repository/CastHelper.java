package repository;

import app.network.ApiService;
import app.settings.AdPolicy;

import dao.MovieDao;
import dao.SerieDao;
import dao.SettingsDao;
import dao.UserDao;

import javax.inject.Inject;

import settings.ActivityContext;

/** The app's data repository under another name (the animes screens): see {@link HistoryRepository}. */
public class CastHelper extends HistoryRepository {

    @Inject
    public CastHelper(ApiService api, MovieDao movieDao, UserDao userDao, SerieDao serieDao,
            SettingsDao settingsDao, ActivityContext settings, AdPolicy tokens) {
        super(api, movieDao, userDao, serieDao, settingsDao, settings, tokens);
    }
}
