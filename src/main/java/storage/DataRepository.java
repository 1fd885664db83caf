/*
 * Wraps the download table of the app database. Each method adds, updates, deletes, looks up or
 * observes download records through the database's DAO. getInstance keeps one shared instance
 * built on the application context. updateInfo can zero the progress before saving so the transfer
 * restarts. deleteInfo can also remove the downloaded file from disk.
 */
package storage;

import android.content.Context;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;

import java.io.File;
import java.util.List;
import java.util.UUID;

import io.reactivex.Flowable;

/** Access to the stored downloads of the download manager. */
public class DataRepository {
    /**
     * Built once from the application context, so this static field never holds on to an activity.
     */
    private static DataRepository instance;

    public final Context context;
    public final AppDatabase db;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized DataRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DataRepository(context.getApplicationContext(), AppDatabase.getInstance(context));
        }
        return instance;
    }

    public DataRepository(Context context, AppDatabase db) {
        this.context = context;
        this.db = db;
    }

    public void addInfo(DownloadInfo info) {
        db.downloadDao().add(info);
    }

    /**
     * Stores the changed info. With filePathChanged the caller has already moved the partial file
     * to the new folder; with rebuildPieces the transfer starts again from the first byte.
     */
    public void updateInfo(DownloadInfo info, boolean filePathChanged, boolean rebuildPieces) {
        // Progress is cleared before saving: downloadedBytes becomes 0 and totalBytes becomes -1.
        if (rebuildPieces) {
            info.downloadedBytes = 0;
            info.totalBytes = -1;
        }
        db.downloadDao().update(info);
    }

    public void deleteInfo(DownloadInfo info, boolean withFile) {
        // The record is deleted first. The file is removed only when requested and when both
        // dirPath and fileName are set; a file that no longer exists is skipped.
        db.downloadDao().delete(info);
        if (withFile && info.dirPath != null && info.fileName != null) {
            File file = info.getFile();
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public DownloadInfo getInfoById(UUID id) {
        return db.downloadDao().getInfoById(id);
    }

    public List<DownloadInfo> getAllInfo() {
        return db.downloadDao().getAllInfo();
    }

    /**
     * Returns the DAO's stream of every record together with its pieces.
     */
    public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return db.downloadDao().observeAllInfoAndPieces();
    }
}
