package feeds;

import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** Latest added series. One of the paged lists of GenresViewModel. */
public class TpDataSourceFactory extends ApiPageSource.Factory {

    public TpDataSourceFactory(ApiService api, ActivityContext settings) {
        super(page -> api.getLatestSeries(settings.getSettings().apiToken, page));
    }
}
