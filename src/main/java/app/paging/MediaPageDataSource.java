package app.paging;

import app.core.ActivityContext;
import app.model.MediaPageResponse;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.DialogAnimator;
import app.util.PagingHelper;

import com.fenlanex.data.local.entity.Media;

import gr.b_2;
import gr.d_2;
import gr.x_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x3.w_2;

/**
 * Loads a category's media from the network, keyed by page number starting at 1.
 */
public class MediaPageDataSource extends w_2<Integer, Media> {

    /**
     * Settings are read again on every request, so a changed API token applies from the next page
     * on.
     */
    public final ActivityContext repository;
    public final String category;

    public MediaPageDataSource(String category, ActivityContext filterRepository) {
        this.repository = filterRepository;
        this.category = category;
    }

    @Override
    public void c(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> resultCallback) {
        final w_2.a_2<Integer, Media> callback = resultCallback;

        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, params.a)
                .N(new d_2<MediaPageResponse>() {
                    @Override
                    public void a(@NotNull b_2<MediaPageResponse> call, @NotNull x_2<MediaPageResponse> response) {
                        // Items are passed on only when response.a.p is set.
                        if (response.a.p) {
                            List<Media> mediaPage = response.b.getData();
                            PagingHelper.sendResult(params.a, 1, callback, mediaPage);
                        }
                    }

                    @Override
                    public void b(@NotNull b_2<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });


    }

    @Override
    public void d(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> resultCallback) {
        final w_2.a_2<Integer, Media> callback = resultCallback;

        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, params.a)
                .N(new d_2<MediaPageResponse>() {
                    @Override
                    public void a(@NotNull b_2<MediaPageResponse> call, @NotNull x_2<MediaPageResponse> response) {
                        if (response.a.p) {
                            // Page 1 has no earlier page, so its key is null. Above 1, the key
                            // comes from stepBack.
                            Integer adjacentKey = (params.a > 1) ? DialogAnimator.stepBack(params.a, 1) : null;
                            List<Media> responseItems = response.b.getData();
                            callback.a(responseItems, adjacentKey);
                        }

                    }

                    @Override
                    public void b(@NotNull b_2<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });
    }

    @Override
    public void e(w_2.c_2<Integer> params, w_2.b_2<Integer, Media> resultCallback) {
        final w_2.b_2<Integer, Media> callback = resultCallback;

        ApiClient.getService(ApiService.class)
                .getNetworkMediaShow(category, repository.getSettings().apiToken, 1)
                .N(new d_2<MediaPageResponse>() {
                    @Override
                    public void a(@NotNull b_2<MediaPageResponse> call, @NotNull x_2<MediaPageResponse> response) {
                        if (response.a.p) {
                            List<Media> responseItems = response.b.getData();
                            callback.b(responseItems, null, 2);
                        }
                    }

                    @Override
                    public void b(@NotNull b_2<MediaPageResponse> call, @NotNull Throwable t) {

                    }
                });
    }
}
