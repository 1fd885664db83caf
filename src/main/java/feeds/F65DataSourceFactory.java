package feeds;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Series by views. One of the paged lists of GenresViewModel. */
public class F65DataSourceFactory extends ApiPageSource.Factory {

    public F65DataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getSeriesByViews(settings.getSettings().apiToken, page));
    }
}
