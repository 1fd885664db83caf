package genres;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** The series of a genre. The query is the genre's (or category's) id. */
public class GenreMediaRequest extends ApiPageSource.Factory {

    public GenreMediaRequest(String id, ActivityContext settings) {
        super(page -> ApiClient.getService(ApiService.class).getSeriesByGenre(id, settings.getSettings().apiToken, page));
    }
}
