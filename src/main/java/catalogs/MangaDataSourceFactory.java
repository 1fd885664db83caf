package catalogs;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Animes by release year. One of the paged lists of GenresViewModel. */
public class MangaDataSourceFactory extends ApiPageSource.Factory {

    public MangaDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAnimesByYear(settings.getSettings().apiToken, page));
    }
}
