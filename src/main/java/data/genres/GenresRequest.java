package data.genres;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** The movies of a genre (genres page, player). The query is the genre's (or category's) id. */
public class GenresRequest extends ApiPageSource.Factory {

    public GenresRequest(String id, ActivityContext settings) {
        super(page -> ApiClient.getService(ApiService.class).getMoviesByGenre(id, settings.getSettings().apiToken, page));
    }
}
