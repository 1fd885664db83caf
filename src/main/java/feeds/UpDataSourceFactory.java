package feeds;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Series by rating. One of the paged lists of GenresViewModel. */
public class UpDataSourceFactory extends ApiPageSource.Factory {

    public UpDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getSeriesByRating(settings.getSettings().apiToken, page));
    }
}
