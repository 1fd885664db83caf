package catalogs;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** All series of every genre. One of the paged lists of GenresViewModel. */
public class QuotesDataSourceFactory extends ApiPageSource.Factory {

    public QuotesDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getAllSeriesByGenre(settings.getSettings().apiToken, page));
    }
}
