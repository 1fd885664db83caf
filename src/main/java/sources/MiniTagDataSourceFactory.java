package sources;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Movies by views (genres page sort). One of the paged lists of GenresViewModel. */
public class MiniTagDataSourceFactory extends ApiPageSource.Factory {

    public MiniTagDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getMoviesByViews(settings.getSettings().apiToken, page));
    }
}
