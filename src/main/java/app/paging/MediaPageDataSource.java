/*
 * Loads a category's Media list page by page for the paging library. loadInitial fetches page 1,
 * while loadAfter and loadBefore fetch the page whose number the library passes as the key. Every
 * request uses the same category and the API token from the settings holder, and runs
 * asynchronously through Retrofit's enqueue.
 */
package app.paging;

import settings.ActivityContext;
import paging.MediaPageResponse;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.PagingHelper;

import com.fenlanex.data.local.entity.Media;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PageKeyedDataSource;

public class MediaPageDataSource extends PageKeyedDataSource<Integer, Media> {

    public final ActivityContext repository;
    public final String category;

    public MediaPageDataSource(String category, ActivityContext filterRepository) {
        this.repository = filterRepository;
        this.category = category;
    }

    @Override
    public void loadAfter(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> resultCallback) {
        final LoadCallback<Integer, Media> callback = resultCallback;

        // The request asks for page params.key itself. The key and the returned page are then
        // handed, along with 1 and the callback, to PagingHelper.sendResult.
        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, params.key)
                .enqueue(new Callback<MediaPageResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<MediaPageResponse> call, @NotNull Response<MediaPageResponse> response) {
                        // Items are passed on only when response.isSuccessful().
                        if (response.isSuccessful()) {
                            List<Media> mediaPage = response.body().getData();
                            PagingHelper.sendResult(params.key, 1, callback, mediaPage);
                        }
                    }

                    // A failed request calls nothing, so the library receives no result for this
                    // page.
                    @Override
                    public void onFailure(@NotNull Call<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });


    }

    @Override
    public void loadBefore(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, Media> resultCallback) {
        final LoadCallback<Integer, Media> callback = resultCallback;

        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, params.key)
                .enqueue(new Callback<MediaPageResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<MediaPageResponse> call, @NotNull Response<MediaPageResponse> response) {
                        // An unsuccessful HTTP status, like a failure, leaves the callback
                        // uncalled.
                        if (response.isSuccessful()) {
                            // This is the key for the page before this one: key 3 gives 2, while
                            // key 1 gives null, which tells the library there are no earlier
                            // pages.
                            Integer adjacentKey = (params.key > 1) ? params.key - 1 : null;
                            List<Media> responseItems = response.body().getData();
                            callback.onResult(responseItems, adjacentKey);
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });
    }

    @Override
    public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull LoadInitialCallback<Integer, Media> resultCallback) {
        final LoadInitialCallback<Integer, Media> callback = resultCallback;

        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, 1)
                .enqueue(new Callback<MediaPageResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<MediaPageResponse> call, @NotNull Response<MediaPageResponse> response) {
                        if (response.isSuccessful()) {
                            List<Media> responseItems = response.body().getData();
                            // A null previous key marks page 1 as the first page, and 2 is the key
                            // that loadAfter receives next.
                            callback.onResult(responseItems, null, 2);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });
    }
}
