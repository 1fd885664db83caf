// Stand-in for the download library's R8-renamed task registry (com.download.library, not served): b = the
// instance for a context, a = cancel the download registered under a tag.
package m9;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final Map<String, Runnable> cancels = new ConcurrentHashMap<>();

    public static e_2 b(Context context) {
        return INSTANCE;
    }

    public void register(String tag, Runnable cancel) {
        cancels.put(tag, cancel);
    }

    public void unregister(String tag) {
        cancels.remove(tag);
    }

    /** Cancels the download running under tag; an unknown tag does nothing. */
    public void a(String tag) {
        Runnable cancel = cancels.remove(tag);
        if (cancel != null) {
            cancel.run();
        }
    }
}
