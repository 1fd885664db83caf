/*
 * Loads the server's media lists one page per request, for the paging library. Each factory holds
 * a page request and builds a new source from it whenever the list is created or invalidated. The
 * source asks for page 1 first and then for each following page as the list scrolls towards its
 * end. The first page gets no previous key, so the library never asks for pages before it.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.util.PagingHelper;
import paging.MediaPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of the server's paged media (a genre, a category, a sort order), keyed by page number
 * from 1. The factories of the browse and player lists hand in which request fetches a page.
 */
public class ApiPageSource extends PageKeyedDataSource<Integer, Media> {

    /** The request of one page. */
    public interface PageRequest {
        /**
         * Builds the call for the given page number, counted from 1; the source enqueues the call
         * itself.
         */
        Call<MediaPageResponse> page(int page);
    }

    /** Makes a fresh source for every list (re)load. */
    public static class Factory extends DataSource.Factory<Integer, Media> {
        public final PageRequest request;

        public Factory(PageRequest request) {
            this.request = request;
        }

        @NonNull
        @Override
        public DataSource<Integer, Media> create() {
            return new ApiPageSource(request);
        }
    }

    public final PageRequest request;

    public ApiPageSource(PageRequest request) {
        this.request = request;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Media> callback) {
        // The first load always asks for page 1, whatever the params hold. The result gets a null
        // previous key and next key 2, which the library later hands to loadAfter as params.key.
        request.page(1).enqueue(new Callback<MediaPageResponse>() {
            @Override
            public void onResponse(@NonNull Call<MediaPageResponse> call, @NonNull Response<MediaPageResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body().getData(), null, 2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MediaPageResponse> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        // params.key is the page to fetch, 2 right after the initial load. The fetched page, that
        // key, the number 1 and the callback all go to PagingHelper.sendResult.
        request.page(params.key).enqueue(new Callback<MediaPageResponse>() {
            @Override
            public void onResponse(@NonNull Call<MediaPageResponse> call, @NonNull Response<MediaPageResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Media> page = response.body().getData();
                    PagingHelper.sendResult(params.key, 1, callback, page);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MediaPageResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
