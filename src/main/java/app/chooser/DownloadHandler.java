package app.chooser;

import androidx.fragment.app.FragmentActivity;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;

import app.vallevo.listeners.SeasonAdapter;

/**
 * The download sheet of an episode row: its rows hand the download's link to an external player
 * (kind 0 of the player click listeners) or start the download in the app's download manager.
 */
public class DownloadHandler {
    public final SeasonAdapter.EpisodeViewHolder holder;

    public DownloadHandler(SeasonAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    /** Opens the add-download dialog for the download's link, saved under name. */
    public void startDownload(Download download, String name) {
        AddInitParams params = new AddInitParams();
        params.url = download.getLink();
        params.fileName = name;
        AddDownloadDialog.newInstance(params)
                .show(((FragmentActivity) holder.this$0.context).getSupportFragmentManager(), "add_download_dialog");
    }
}
