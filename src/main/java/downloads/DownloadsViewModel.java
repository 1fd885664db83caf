/*
 * Backs the downloads screen with DataRepository's application-wide instance. observeItems reads
 * the stored downloads on the io scheduler and turns each emission into one Single made by b0_2
 * with this view model. User actions ask DownloadService to pause or run a download, and deletions
 * run on a background thread.
 */
package downloads;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.downloadmanager.service.DownloadService;
import com.google.android.exoplayer2.analytics.b0_2;

import java.util.List;

import app.download.DownloadInfoCallback;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import storage.DataRepository;

/** The downloads list: stored downloads, filtered and sorted; pausing, resuming and deleting. */
public class DownloadsViewModel extends AndroidViewModel {
    /** Which downloads are listed: all of them. */
    public DownloadInfoCallback statusFilter = infoAndPieces -> true;
    /**
     * Holds the list's search text and sort order.
     */
    public final DownloadsFilter filter = new DownloadsFilter();
    private final DataRepository repository;

    public DownloadsViewModel(@NonNull Application application) {
        super(application);
        repository = DataRepository.getInstance(application);
    }

    @SuppressWarnings("unchecked")
    public Flowable<List<DownloadItem>> observeItems() {
        return repository.observeAllInfoAndPieces()
                .subscribeOn(Schedulers.io())
                .flatMapSingle(new b0_2(this, 7));
    }

    /** A finished download is left alone, a running one pauses, any other one runs again. */
    public void pauseResumeDownload(DownloadItem item) {
        DownloadInfo info = item.info;
        // Example: a download that is waiting for a network, or one that failed, is neither
        // running nor successful, so it is run again.
        if (info.statusCode == DownloadInfo.STATUS_RUNNING) {
            DownloadService.pauseDownload(getApplication(), info.id);
        } else if (info.statusCode != DownloadInfo.STATUS_SUCCESS) {
            DownloadService.runDownload(getApplication(), info.id);
        }
    }

    public void deleteDownloads(boolean withFile, DownloadInfo... infos) {
        // Runs on the io scheduler; with no infos passed, nothing happens.
        Schedulers.io().scheduleDirect(() -> {
            for (DownloadInfo info : infos) {
                // When no engine has been created yet, there is no task to stop; otherwise the
                // running task is flagged as cancelled before its record goes.
                if (engine.TaskInfoLoader.INSTANCE != null) {
                    engine.TaskInfoLoader.INSTANCE.stopTask(info.id, DownloadInfo.STATUS_CANCELLED);
                }
                // withFile is passed on to the repository together with each record.
                repository.deleteInfo(info, withFile);
            }
        });
    }
}
