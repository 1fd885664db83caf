/*
 * Stores downloads and browser bookmarks in one SQLite database at version 1, reached through a
 * process-wide instance. Each DAO maps its objects to table rows by hand with ContentValues and
 * cursors. Every write pushes a value into the shared changes subject, and each observe method
 * maps that subject to a fresh full query. Subscribers therefore get the current rows on subscribe
 * and again after any write to either table. Plain DAO methods query on the calling thread; the
 * Single, Maybe and Flowable wrappers query when subscribed.
 */
package com.fenlanex.ui.downloadmanager.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/** The download manager's own database: downloads and browser bookmarks. */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "download_manager.db";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static AppDatabase instance;

    /** Emits after every write so that the observing queries run again. */
    final BehaviorSubject<Long> changes = BehaviorSubject.createDefault(0L);
    private final DownloadDao downloadDao = new DownloadDao();
    private final BrowserBookmarksDao browserBookmarksDao = new BrowserBookmarksDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeping only the application context means no activity is held for the life of the
            // process.
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public AppDatabase(Context context) {
        // Version 1 with no cursor factory; onCreate builds the tables when the database file does
        // not exist yet.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans are stored as 0/1 integers, and the UUID and directory URI as text.
        db.execSQL("CREATE TABLE download_info (id TEXT PRIMARY KEY, dir_path TEXT, url TEXT, file_name TEXT,"
                + " user_agent TEXT, referer TEXT, checksum TEXT, status_msg TEXT, status_code INTEGER,"
                + " num_pieces INTEGER, retry INTEGER, unmetered INTEGER, total_bytes INTEGER,"
                + " downloaded_bytes INTEGER, date_added INTEGER)");
        // url is the key, so adding a bookmark with a URL that is already stored replaces that
        // row.
        db.execSQL("CREATE TABLE browser_bookmarks (url TEXT PRIMARY KEY, name TEXT, date_added INTEGER)");
    }

    /**
     * Nothing is migrated, so raising the version above 1 leaves the tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DownloadDao downloadDao() {
        return downloadDao;
    }

    public BrowserBookmarksDao browserBookmarksDao() {
        return browserBookmarksDao;
    }

    void notifyChanged() {
        // Observers never read the value; each emission only makes them query again. Because the
        // subject starts at 0 and replays its latest value, a new subscriber queries at once.
        changes.onNext(System.nanoTime());
    }

    public class DownloadDao {
        public void add(DownloadInfo info) {
            // CONFLICT_REPLACE makes add an upsert keyed by id.
            getWritableDatabase().insertWithOnConflict("download_info", null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
            notifyChanged();
        }

        public void update(DownloadInfo info) {
            // Matches by id; for a download that was never added no row changes, but observers are
            // still notified.
            getWritableDatabase().update("download_info", values(info), "id = ?", new String[]{info.id.toString()});
            notifyChanged();
        }

        public void delete(DownloadInfo info) {
            getWritableDatabase().delete("download_info", "id = ?", new String[]{info.id.toString()});
            notifyChanged();
        }

        public DownloadInfo getInfoById(UUID id) {
            List<DownloadInfo> list = query("id = ?", new String[]{id.toString()});
            // id is the primary key, so at most one row can match.
            return list.isEmpty() ? null : list.get(0);
        }

        public Single<InfoAndPieces> getInfoByIdSingle(UUID id) {
            // The query runs on subscription; a missing id fails the Single with
            // IllegalArgumentException.
            return Single.fromCallable(() -> {
                DownloadInfo info = getInfoById(id);
                if (info == null) {
                    throw new IllegalArgumentException("No download " + id);
                }
                return new InfoAndPieces(info);
            });
        }

        public Maybe<InfoAndPieces> findTask(UUID id) {
            // A null from fromCallable completes the Maybe empty, so a missing id gives neither a
            // value nor an error.
            return Maybe.fromCallable(() -> {
                DownloadInfo info = getInfoById(id);
                return info == null ? null : new InfoAndPieces(info);
            });
        }

        public List<DownloadInfo> getAllInfo() {
            return query(null, null);
        }

        public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
            // LATEST keeps only the newest tick when the consumer is slow, so a burst of writes
            // causes fewer full rereads. Bookmark writes also trigger this query.
            return changes.toFlowable(BackpressureStrategy.LATEST).map(tick -> {
                List<InfoAndPieces> list = new ArrayList<>();
                for (DownloadInfo info : getAllInfo()) {
                    list.add(new InfoAndPieces(info));
                }
                return list;
            });
        }

        private ContentValues values(DownloadInfo info) {
            ContentValues v = new ContentValues();
            v.put("id", info.id.toString());
            // A null directory is stored as SQL NULL and read back as null.
            v.put("dir_path", info.dirPath == null ? null : info.dirPath.toString());
            v.put("url", info.url);
            v.put("file_name", info.fileName);
            v.put("user_agent", info.userAgent);
            v.put("referer", info.referer);
            v.put("checksum", info.checksum);
            v.put("status_msg", info.statusMsg);
            v.put("status_code", info.statusCode);
            v.put("num_pieces", info.numPieces);
            v.put("retry", info.retry ? 1 : 0);
            v.put("unmetered", info.unmeteredConnectionsOnly ? 1 : 0);
            v.put("total_bytes", info.totalBytes);
            v.put("downloaded_bytes", info.downloadedBytes);
            v.put("date_added", info.dateAdded);
            return v;
        }

        private List<DownloadInfo> query(String selection, String[] args) {
            List<DownloadInfo> list = new ArrayList<>();
            // Rows come ordered by date_added, oldest first; try-with-resources closes the cursor
            // even when a read throws.
            try (Cursor c = getReadableDatabase().query("download_info", null, selection, args, null, null, "date_added")) {
                while (c.moveToNext()) {
                    DownloadInfo info = new DownloadInfo();
                    // A stored id that is not a valid UUID makes fromString throw and aborts the
                    // whole query.
                    info.id = UUID.fromString(c.getString(c.getColumnIndexOrThrow("id")));
                    String dir = c.getString(c.getColumnIndexOrThrow("dir_path"));
                    info.dirPath = dir == null ? null : Uri.parse(dir);
                    info.url = c.getString(c.getColumnIndexOrThrow("url"));
                    info.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
                    info.userAgent = c.getString(c.getColumnIndexOrThrow("user_agent"));
                    info.referer = c.getString(c.getColumnIndexOrThrow("referer"));
                    info.checksum = c.getString(c.getColumnIndexOrThrow("checksum"));
                    info.statusMsg = c.getString(c.getColumnIndexOrThrow("status_msg"));
                    info.statusCode = c.getInt(c.getColumnIndexOrThrow("status_code"));
                    info.numPieces = c.getInt(c.getColumnIndexOrThrow("num_pieces"));
                    info.retry = c.getInt(c.getColumnIndexOrThrow("retry")) != 0;
                    info.unmeteredConnectionsOnly = c.getInt(c.getColumnIndexOrThrow("unmetered")) != 0;
                    // The default of -1 is stored and read back unchanged.
                    info.totalBytes = c.getLong(c.getColumnIndexOrThrow("total_bytes"));
                    info.downloadedBytes = c.getLong(c.getColumnIndexOrThrow("downloaded_bytes"));
                    info.dateAdded = c.getLong(c.getColumnIndexOrThrow("date_added"));
                    list.add(info);
                }
            }
            return list;
        }
    }

    public class BrowserBookmarksDao {
        public long add(BrowserBookmark bookmark) {
            ContentValues v = new ContentValues();
            v.put("url", bookmark.url);
            v.put("name", bookmark.name);
            v.put("date_added", bookmark.dateAdded);
            // Returns the new row id, or -1 if the insert fails.
            long row = getWritableDatabase().insertWithOnConflict("browser_bookmarks", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            notifyChanged();
            return row;
        }

        public Integer delete(BrowserBookmark bookmark) {
            // Returns how many rows were removed, either 0 or 1 since url is the key; observers
            // are notified even when nothing was deleted.
            int rows = getWritableDatabase().delete("browser_bookmarks", "url = ?", new String[]{bookmark.url});
            notifyChanged();
            return rows;
        }

        public BrowserBookmark getByUrl(String url) {
            List<BrowserBookmark> list = query("url = ?", new String[]{url});
            return list.isEmpty() ? null : list.get(0);
        }

        public Flowable<List<BrowserBookmark>> observeAll() {
            // Every write to either table, including download updates, reruns this query.
            return changes.toFlowable(BackpressureStrategy.LATEST).map(tick -> query(null, null));
        }

        private List<BrowserBookmark> query(String selection, String[] args) {
            List<BrowserBookmark> list = new ArrayList<>();
            // Newest first. Columns are read by position in table order (url, name, date_added),
            // which must match the constructor's parameters.
            try (Cursor c = getReadableDatabase().query("browser_bookmarks", null, selection, args, null, null, "date_added DESC")) {
                while (c.moveToNext()) {
                    list.add(new BrowserBookmark(c.getString(0), c.getString(1), c.getLong(2)));
                }
            }
            return list;
        }
    }
}
