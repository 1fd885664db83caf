/*
 * Adapts an RxJava Consumer to DownloadsViewModel.deleteDownloads. Each accepted list is copied
 * into a DownloadInfo array and deleted, passing the withFile flag fixed at construction.
 */
package app.chooser;

import androidx.annotation.NonNull;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.List;
import downloads.DownloadsViewModel;
import io.reactivex.functions.Consumer;

public final class DownloadListConsumer implements Consumer {
    public final DownloadsViewModel viewModel;

    public final boolean withFile;

    public DownloadListConsumer(DownloadsViewModel viewModel, boolean withFile) {
        this.viewModel = viewModel;
        this.withFile = withFile;
    }

    @Override
    public final void accept(@NonNull Object obj) {
        // Every element must be a DownloadInfo, or toArray throws ArrayStoreException. An empty
        // list yields an empty array.
        this.viewModel.deleteDownloads(this.withFile, (DownloadInfo[]) ((List) obj).toArray(new DownloadInfo[0]));
    }
}
