package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A list the server sends whole (a season's episodes, a title's related titles), offered as a
 * single page. The list is fetched on the paging executor; a failed request leaves it empty.
 */
public class ListPageSource<T> extends PageKeyedDataSource<Integer, T> {

    /** Makes a fresh source for every list (re)load. */
    public static class Factory<T> extends DataSource.Factory<Integer, T> {
        public final Callable<List<T>> request;

        public Factory(Callable<List<T>> request) {
            this.request = request;
        }

        @NonNull
        @Override
        public DataSource<Integer, T> create() {
            return new ListPageSource<>(request);
        }
    }

    public final Callable<List<T>> request;

    public ListPageSource(Callable<List<T>> request) {
        this.request = request;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        List<T> items;
        try {
            items = request.call();
        } catch (Exception e) {
            items = null;
        }
        callback.onResult(items != null ? items : Collections.<T>emptyList(), null, null);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
    }
}
