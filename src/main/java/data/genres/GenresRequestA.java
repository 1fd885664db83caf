package data.genres;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** The live streams of a category (player). The query is the genre's (or category's) id. */
public class GenresRequestA extends ApiPageSource.Factory {

    public GenresRequestA(String id, ActivityContext settings) {
        super(page -> ApiClient.getService(ApiService.class).getStreamingCategoryMedia(id, settings.getSettings().apiToken, page));
    }
}
