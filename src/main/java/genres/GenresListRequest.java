package genres;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** The animes of a genre. The query is the genre's (or category's) id. */
public class GenresListRequest extends ApiPageSource.Factory {

    public GenresListRequest(String id, ActivityContext settings) {
        super(page -> ApiClient.getService(ApiService.class).getAnimesByGenre(id, settings.getSettings().apiToken, page));
    }
}
