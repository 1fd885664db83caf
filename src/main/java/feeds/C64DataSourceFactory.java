package feeds;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Latest added animes. One of the paged lists of GenresViewModel. */
public class C64DataSourceFactory extends ApiPageSource.Factory {

    public C64DataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getLatestAnimes(settings.getSettings().apiToken, page));
    }
}
