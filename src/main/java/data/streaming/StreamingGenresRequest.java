package data.streaming;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** The live streams of a category (live TV page). The query is the genre's (or category's) id. */
public class StreamingGenresRequest extends ApiPageSource.Factory {

    public StreamingGenresRequest(String id, ActivityContext settings) {
        super(page -> ApiClient.getService(ApiService.class).getStreamingCategoryMedia(id, settings.getSettings().apiToken, page));
    }
}
