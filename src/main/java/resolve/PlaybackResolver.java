package resolve;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadViewModel;
import app.prefs.AppPreferences;

/**
 * The user agents of the add-download dialog: the one the download uses (params), the custom one
 * the user typed (settings), the default one of the preferences, and the saved list.
 */
public class PlaybackResolver {
    public final DownloadViewModel.Settings params;
    public final PlaybackResolver settings = this;
    public final AppPreferences preferences;
    public final List<String> userAgents = new ArrayList<>();
    public String customUserAgent;

    public PlaybackResolver(DownloadViewModel.Settings params, AppPreferences preferences) {
        this.params = params;
        this.preferences = preferences;
    }

    public String getCustomUserAgent() {
        return customUserAgent;
    }
}
