package app.prefs;

/** Where new downloads are saved: a file:// URI of a directory. */
public interface DownloadLocation extends SettingsRepository {
    String getSaveDownloadsIn();
}
