package catalogs;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Animes by rating. One of the paged lists of GenresViewModel. */
public class FeaturedDataSourceFactory extends ApiPageSource.Factory {

    public FeaturedDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAnimesByRating(settings.getSettings().apiToken, page));
    }
}
