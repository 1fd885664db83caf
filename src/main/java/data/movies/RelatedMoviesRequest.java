package data.movies;

import androidx.lifecycle.LiveData;

import com.fenlanex.data.local.entity.Media;

import app.network.ApiClient;
import app.network.ApiService;
import app.paging.ListPageSource;
import settings.ActivityContext;

/** The titles related to a movie, for the movie screen; the query is the movie's id. */
public class RelatedMoviesRequest extends ListPageSource.Factory<Media> {
    /** The movie whose related titles are listed. */
    public final LiveData<String> key;

    public RelatedMoviesRequest(String id, ActivityContext settings, LiveData<String> key) {
        super(() -> ApiClient.getService(ApiService.class)
                .getRelatedMedia(Integer.parseInt(id), settings.getSettings().apiToken).blockingFirst().getRelateds());
        this.key = key;
    }
}
