package data.movies;

import androidx.lifecycle.LiveData;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ApiPageSource;
import settings.ActivityContext;

/** A cast member's filmography, for the cast member screen, paged; the query is the member's id. */
public class RelatedMoviesRequest extends ApiPageSource.Factory {
    /** The id whose paged list is shown. */
    public final LiveData<String> key;

    public RelatedMoviesRequest(String id, ActivityContext settings, LiveData<String> key) {
        super(page -> ApiClient.getService(ApiService.class).getFilmographyDetail(id, settings.getSettings().apiToken, page));
        this.key = key;
    }
}
