package catalogs;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Animes by views. One of the paged lists of GenresViewModel. */
public class NoobDataSourceFactory extends ApiPageSource.Factory {

    public NoobDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAnimesByViews(settings.getSettings().apiToken, page));
    }
}
