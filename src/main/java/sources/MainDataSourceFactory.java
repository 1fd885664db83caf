package sources;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** All movies of every genre. One of the paged lists of GenresViewModel. */
public class MainDataSourceFactory extends ApiPageSource.Factory {

    public MainDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAllMoviesByGenre(settings.getSettings().apiToken, page));
    }
}
