package catalogs;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** All animes of every genre. One of the paged lists of GenresViewModel. */
public class K2sDataSourceFactory extends ApiPageSource.Factory {

    public K2sDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAllAnimesByGenre(settings.getSettings().apiToken, page));
    }
}
