package sources;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Movies by release year (genres page sort). One of the paged lists of GenresViewModel. */
public class Fe2DataSourceFactory extends ApiPageSource.Factory {

    public Fe2DataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getMoviesByYear(settings.getSettings().apiToken, page));
    }
}
