package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.paging.PageKeyedDataSource;

import java.io.File;
import java.util.List;

/** Small steps of the paged lists and the subtitle files. */
public final class PagingHelper {
    private PagingHelper() {
    }

    /** Hands a loaded page on, keyed for the page after it. */
    public static <T> void sendResult(Integer key, int step, PageKeyedDataSource.LoadCallback<Integer, T> callback, List<T> page) {
        callback.onResult(page, key + step);
    }

    /** The uri of a subtitle path: a file uri for a local path, else the parsed text. */
    public static Uri toUri(String path, Context context) {
        return path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
    }
}
