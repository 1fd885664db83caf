package sources;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Latest added movies (genres page sort). One of the paged lists of GenresViewModel. */
public class TagDataSourceFactory extends ApiPageSource.Factory {

    public TagDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getLatestMovies(settings.getSettings().apiToken, page));
    }
}
