package app.downloader;

import android.content.Context;

import app.prefs.AppPreferences;
import app.prefs.DownloadLocation;

/** Gives the download manager's settings to the screens that add downloads. */
public final class DownloaderProvider {
    private DownloaderProvider() {
    }

    public static DownloadLocation getDownloadLocation(Context context) {
        return new AppPreferences(context.getApplicationContext());
    }
}
