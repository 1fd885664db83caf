package feeds;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Series by release year. One of the paged lists of GenresViewModel. */
public class HpDataSourceFactory extends ApiPageSource.Factory {

    public HpDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getSeriesByYear(settings.getSettings().apiToken, page));
    }
}
