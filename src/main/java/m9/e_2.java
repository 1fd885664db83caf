package m9;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The download library's registry of running downloads; a download is cancelled by its tag. */
public final class e_2 {
    private static e_2 instance;
    private final Map<String, Runnable> cancellers = new ConcurrentHashMap<>();

    public static synchronized e_2 b(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public void register(String tag, Runnable cancel) {
        cancellers.put(tag, cancel);
    }

    public void unregister(String tag) {
        cancellers.remove(tag);
    }

    /** Cancels the download registered under the tag; an unknown tag does nothing. */
    public void a(String tag) {
        Runnable cancel = cancellers.remove(tag);
        if (cancel != null) {
            cancel.run();
        }
    }
}
