package utilities;

import app.util.DownloadHelper2;

/** The player's name for {@link DownloadHelper2}. */
public class ZipDownloadTask extends DownloadHelper2 {
    public ZipDownloadTask(String path, DownloadCallback callback) {
        super(path, callback);
    }
}
