package anime;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ListPageSource;
import settings.ActivityContext;
import stream.StreamItem;

/** The episodes of an anime season, for the anime episode list; the query is the season. */
public class SourceRequest extends ListPageSource.Factory<StreamItem> {

    public SourceRequest(String season, ActivityContext settings) {
        super(() -> ApiClient.getService(ApiService.class)
                .getAnimeSeason(season, settings.getSettings().apiToken).blockingFirst().getEpisodes());
    }
}
