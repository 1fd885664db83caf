package sources;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Movies by rating (genres page sort). One of the paged lists of GenresViewModel. */
public class Ap2DataSourceFactory extends ApiPageSource.Factory {

    public Ap2DataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getMoviesByRating(settings.getSettings().apiToken, page));
    }
}
