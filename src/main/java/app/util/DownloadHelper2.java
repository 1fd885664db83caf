package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one file (a zipped subtitle) to a fixed path off the main thread, then hands the file
 * to the callback on the main thread. A failed download is logged and the callback is not called.
 */
public class DownloadHelper2 {

    /** Told when the file is saved. */
    public interface DownloadCallback {
        void onDownloadComplete(File file) throws Exception;
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String path;
    private final DownloadCallback callback;

    public DownloadHelper2(String path, DownloadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    /** Starts the download of the first url. */
    public void execute(String... urls) {
        String url = urls[0];
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            File file = new File(path);
            try {
                download(url, file);
            } catch (Exception e) {
                Log.e("DownloadHelper2", "download of " + url + " failed", e);
                return;
            }
            main.post(() -> {
                try {
                    callback.onDownloadComplete(file);
                } catch (Exception e) {
                    Log.e("DownloadHelper2", "handling " + file + " failed", e);
                }
            });
        });
    }

    private static void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
