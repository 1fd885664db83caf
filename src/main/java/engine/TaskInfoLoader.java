/*
 * Keeps one shared download engine. runTask either starts a DownloadTask on a cached thread pool
 * and records it in runningTasks, or adds its id to pendingTasks. Each task loads its DownloadInfo
 * from DataRepository, streams the HTTP reply into a plain file or a document tree, saves status
 * and progress back, and publishes its outcome on the results subject, which the constructor
 * delivers on the main thread. Stop, pause and wait requests reach a running task only through its
 * volatile stopStatus, which the copy loop checks after every chunk.
 */
package engine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;

import com.download.library.NotificationCancelReceiver;
import com.fenlanex.ui.downloadmanager.core.model.ChangeableParams;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.google.android.exoplayer2.analytics.a0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.clicks.MultiplexListener;
import app.net.CallbackAdapter;
import app.patterns.PatternHolder;
import app.prefs.AppPreferences;
import app.prefs.DownloadLocation;
import checksum.ChecksumCalculator;
import downloads.DownloadItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import m9.e_2;
import m9.f0_2;
import storage.DataRepository;
import tasks.TaskQueue;

/**
 * The download engine: runs at most {@link PatternHolder#defaultLimit()} downloads at a time,
 * queues the others, and reports each finished run to {@code MultiplexListener} kind 3.
 */
public class TaskInfoLoader {
    /**
     * Set by getInstance; DownloadsViewModel reads it directly and skips stopping tasks while it
     * is null.
     */
    public static TaskInfoLoader INSTANCE;

    public final Context context;
    public final DownloadLocation pref;
    public final DataRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Copy-on-write, so listeners can be added or removed while an executor thread walks the list
     * in applyParams.
     */
    public final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by download id; a task enters in startTask, and while it is present runTask ignores
     * that id and changeParams defers new parameters.
     */
    public final Map<UUID, DownloadTask> runningTasks = new ConcurrentHashMap<>();
    public final TaskQueue pendingTasks = new TaskQueue();
    /**
     * Parameters held for a download whose task was asked to pause; applyParams removes the entry.
     */
    public final Map<UUID, ChangeableParams> pendingParams = new ConcurrentHashMap<>();
    /**
     * Each DownloadTask publishes its DownloadItem here from its executor thread, whatever the
     * outcome.
     */
    private final PublishSubject<DownloadItem> results = PublishSubject.create();
    /**
     * A cached pool adds threads as needed; the limit on running downloads comes from isQueueFull,
     * not from the pool.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Synchronized so that concurrent first calls build only one engine; it keeps the application
     * context, so the singleton holds no activity.
     */
    public static synchronized TaskInfoLoader getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TaskInfoLoader(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public TaskInfoLoader(Context context) {
        this.context = context;
        this.pref = new AppPreferences(context);
        this.repository = DataRepository.getInstance(context);
        // Results switch to the main thread before MultiplexListener kind 3 sees them; the second
        // subscribe argument receives errors from the stream.
        disposables.add(results.observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiplexListener(this, 3), new a0_2(this, 9)));
        // Preference changes go to CallbackAdapter kind 7; pref is final and only ever built as
        // AppPreferences in this constructor, which makes the casts below hold.
        disposables.add(((AppPreferences) pref).observeChanges().subscribe(new CallbackAdapter(this, 7)));
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public boolean isQueueFull() {
        // Example: with a limit of 3 and three tasks running, a fourth runTask call queues the id.
        return runningTasks.size() >= PatternHolder.defaultLimit();
    }

    public boolean isIdle() {
        return runningTasks.isEmpty() && pendingTasks.ids.isEmpty();
    }

    /** Starts the download now, or queues it while all slots are taken. */
    public synchronized void runTask(UUID id) {
        // The method is synchronized, so this check and the start or queue step happen together
        // and the same id can't start twice; an id already running or queued is ignored.
        if (runningTasks.containsKey(id) || pendingTasks.ids.contains(id)) {
            return;
        }
        if (isQueueFull()) {
            pendingTasks.ids.add(id);
        } else {
            startTask(id);
        }
    }

    /**
     * Starts without checking isQueueFull; runTask is the path that keeps the limit.
     */
    public void startTask(UUID id) {
        DownloadTask task = new DownloadTask(id);
        runningTasks.put(id, task);
        // Hands e_2 a callback, keyed by the id string, that cancels this download; the task's
        // finally block unregisters the same key.
        e_2.b(context).register(id.toString(), () -> stopTask(id, DownloadInfo.STATUS_CANCELLED));
        executor.execute(task);
    }

    /** Stops a running download; status 193 pauses it, 490 cancels it. */
    public void stopTask(UUID id, int status) {
        // A queued id is dropped outright; a running task only gets a flag, which its copy loop
        // reads after the next chunk, so the stop is not immediate.
        pendingTasks.ids.remove(id);
        DownloadTask task = runningTasks.get(id);
        if (task != null) {
            task.stopStatus = status;
        }
    }

    /** Applies new parameters at once, or after the running task has paused. */
    public void changeParams(UUID id, ChangeableParams params) {
        if (runningTasks.containsKey(id)) {
            // The parameters wait in pendingParams while the task is paused; they are only applied
            // through applyParams, which clears the entry.
            pendingParams.put(id, params);
            stopTask(id, DownloadInfo.STATUS_PAUSED);
        } else {
            applyParams(id, params, false);
        }
    }

    /** Moves the download's file to the new directory; with restart an unfinished download runs again. */
    public void applyParams(UUID id, ChangeableParams params, boolean restart) {
        pendingParams.remove(id);
        // Runs on the executor because it reads and writes the repository and may rename files.
        executor.execute(() -> {
            DownloadInfo info = repository.getInfoById(id);
            if (info == null) {
                return;
            }
            if (params.dirPath != null && !params.dirPath.equals(info.dirPath)) {
                // Taken before dirPath changes, so it names the file in the old directory.
                File old = info.dirPath == null ? null : info.getFile();
                Uri oldDir = info.dirPath;
                info.dirPath = params.dirPath;
                // The file is moved only when the new directory is a plain file path; for a
                // content URI only the stored directory changes and nothing is moved.
                if (old != null && old.exists() && "file".equals(params.dirPath.getScheme())) {
                    File target = info.getFile();
                    target.getParentFile().mkdirs();
                    // If the rename fails, the record keeps its old directory, so it still points
                    // at the file on disk.
                    if (!old.renameTo(target)) {
                        info.dirPath = oldDir;
                    }
                }
                repository.updateInfo(info, true, false);
            }
            // Restarting goes through runTask, so the slot limit and the duplicate check both
            // apply.
            if (restart && !info.isFinished()) {
                runTask(id);
            }
            for (TaskListener listener : listeners) {
                listener.onTasksChanged();
            }
        });
    }

    /** Starts every download that waits for its turn, a retry or a network. */
    public void rescheduleAll() {
        // Each match goes through runTask, so ids already running or queued are skipped, and the
        // rest fill free slots before they are queued.
        for (DownloadInfo info : repository.getAllInfo()) {
            int s = info.statusCode;
            if (s == DownloadInfo.STATUS_PENDING || s == DownloadInfo.STATUS_WAITING_TO_RETRY
                    || s == DownloadInfo.STATUS_WAITING_FOR_NETWORK) {
                runTask(info.id);
            }
        }
    }

    /** True when the file's digest (SHA-256 for 64 hex digits, else MD5) matches the expected one. */
    public boolean verifyChecksum(DownloadInfo info) {
        try {
            // Example: a 64-character checksum is checked as SHA-256 and a 32-character one as
            // MD5; a null checksum or an unreadable file throws, which counts as no match.
            String algorithm = info.checksum.length() == 64 ? "SHA-256" : "MD5";
            return ChecksumCalculator.hash(info.getFile(), algorithm).equalsIgnoreCase(info.checksum);
        } catch (Exception e) {
            return false;
        }
    }

    /** Downloads that may not run on the current network wait for another one. */
    public void onNetworkPrefChanged() {
        // Uses the unmeteredOnly value each task copied when its download began.
        for (DownloadTask task : runningTasks.values()) {
            if (!networkAllowed(task.unmeteredOnly)) {
                task.stopStatus = DownloadInfo.STATUS_WAITING_FOR_NETWORK;
            }
        }
    }

    public void onPowerPrefChanged() {
        // When charging is required but absent, every running task is flagged with the
        // waiting-for-network status, the same one download sets when it declines to start.
        if (!powerAllowed()) {
            for (DownloadTask task : runningTasks.values()) {
                task.stopStatus = DownloadInfo.STATUS_WAITING_FOR_NETWORK;
            }
        }
    }

    public void onRescheduled() {
        for (TaskListener listener : listeners) {
            listener.onTasksChanged();
        }
    }

    /**
     * Example: if unmetered-only is set on the download or globally and the active network is
     * metered, the result is false; on a roaming network it is true only when roaming is enabled.
     */
    boolean networkAllowed(boolean unmeteredOnly) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return false;
        }
        AppPreferences p = (AppPreferences) pref;
        if ((unmeteredOnly || p.isUnmeteredConnectionsOnly()) && cm.isActiveNetworkMetered()) {
            return false;
        }
        return !network.isRoaming() || p.isEnableRoaming();
    }

    boolean powerAllowed() {
        if (!((AppPreferences) pref).isDownloadOnlyWhenCharging()) {
            return true;
        }
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // A missing BatteryManager counts as allowed.
        return battery == null || battery.isCharging();
    }

    private void showNotification(DownloadInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from API 26; creating the same channel id again does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        Intent cancel = new Intent(f0_2.h.a(context, "com.download.cancelled"));
        cancel.setClass(context, NotificationCancelReceiver.class);
        cancel.putExtra("TAG", info.id.toString());
        // The hash of the download id serves as both the request code and the notification id, so
        // each download keeps its own cancel intent, and run's finally block cancels the same
        // notification.
        PendingIntent pending = PendingIntent.getBroadcast(context, info.id.hashCode(), cancel,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(info.id.hashCode(), new NotificationCompat.Builder(context, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(info.fileName)
                .addAction(0, context.getString(android.R.string.cancel), pending)
                .build());
    }

    /** One run of a download: fetches the URL into the file, resuming what is already there. */
    public final class DownloadTask implements Runnable {
        public final UUID id;
        /**
         * 0 means keep going; it is written from other threads by stopTask and the preference
         * handlers, hence volatile.
         */
        volatile int stopStatus;
        /**
         * Copied from the DownloadInfo when download begins; false until then.
         */
        boolean unmeteredOnly;

        DownloadTask(UUID id) {
            this.id = id;
        }

        @Override
        public void run() {
            // Stays FINISHED when the record no longer exists; the finally block publishes a
            // result even if download throws.
            DownloadItem.State state = DownloadItem.State.FINISHED;
            DownloadInfo info = repository.getInfoById(id);
            try {
                if (info != null) {
                    state = download(info);
                }
            } finally {
                e_2.b(context).unregister(id.toString());
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(id.hashCode());
                }
                results.onNext(new DownloadItem(id, state));
            }
        }

        private DownloadItem.State download(DownloadInfo info) {
            unmeteredOnly = info.unmeteredConnectionsOnly;
            // Declining to start still reports FINISHED; the record is left waiting for a network,
            // a status rescheduleAll runs again.
            if (!networkAllowed(unmeteredOnly) || !powerAllowed()) {
                info.statusCode = DownloadInfo.STATUS_WAITING_FOR_NETWORK;
                repository.updateInfo(info, false, false);
                return DownloadItem.State.FINISHED;
            }
            // Saved before connecting, so the record shows the download as running while the
            // connection is made.
            info.statusCode = DownloadInfo.STATUS_RUNNING;
            info.statusMsg = null;
            repository.updateInfo(info, false, false);
            showNotification(info);
            HttpURLConnection connection = null;
            try {
                URLConnection opened = new URL(info.url).openConnection();
                // Other schemes, such as file, give a connection that is not HTTP; throwing
                // MalformedURLException makes the catch block record an HTTP error with no retry.
                if (!(opened instanceof HttpURLConnection)) {
                    throw new MalformedURLException("no HTTP link: " + info.url);
                }
                connection = (HttpURLConnection) opened;
                int timeout = ((AppPreferences) pref).getTimeout();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                if (info.userAgent != null) {
                    connection.setRequestProperty("User-Agent", info.userAgent);
                }
                if (info.referer != null) {
                    connection.setRequestProperty("Referer", info.referer);
                }
                // Resuming needs bytes already counted, a plain file directory and the partial
                // file on disk; downloads into a content URI always start from byte 0.
                boolean resume = info.downloadedBytes > 0 && "file".equals(info.dirPath.getScheme()) && info.getFile().exists();
                if (resume) {
                    connection.setRequestProperty("Range", "bytes=" + info.downloadedBytes + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    // A code of 400 or above is stored as the status itself; any other unexpected
                    // code, such as 204, becomes STATUS_HTTP_ERROR.
                    info.statusCode = code >= 400 ? code : DownloadInfo.STATUS_HTTP_ERROR;
                    info.statusMsg = connection.getResponseMessage();
                    repository.updateInfo(info, false, false);
                    return DownloadItem.State.FINISHED;
                }
                // A server that ignores Range answers 200 with the whole file, so the count resets
                // and the file is overwritten instead of appended to.
                boolean append = resume && code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    info.downloadedBytes = 0;
                }
                long length = connection.getContentLengthLong();
                // Example: with 1000 bytes held and a 206 reply of 4000 bytes, the total is 5000;
                // an unknown length leaves the total at -1.
                info.totalBytes = length < 0 ? -1 : length + info.downloadedBytes;
                long lastSave = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = openOutput(info, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        info.downloadedBytes += n;
                        // Checked after each written chunk; the flag is saved as the status, then
                        // a pause returns PAUSED, a cancel CANCELLED, and any other flag, such as
                        // waiting for a network, FINISHED.
                        if (stopStatus != 0) {
                            info.statusCode = stopStatus;
                            repository.updateInfo(info, false, false);
                            return stopStatus == DownloadInfo.STATUS_CANCELLED ? DownloadItem.State.CANCELLED
                                    : stopStatus == DownloadInfo.STATUS_PAUSED ? DownloadItem.State.PAUSED : DownloadItem.State.FINISHED;
                        }
                        long now = System.currentTimeMillis();
                        // Progress is saved at most about every 500 ms; since lastSave starts at
                        // 0, the first chunk is saved at once.
                        if (now - lastSave > 500) {
                            lastSave = now;
                            repository.updateInfo(info, false, false);
                        }
                    }
                }
                // At end of stream the byte count becomes the total, which replaces a -1 or a
                // length the server got wrong.
                info.totalBytes = info.downloadedBytes;
                info.statusCode = DownloadInfo.STATUS_SUCCESS;
                repository.updateInfo(info, false, false);
                return DownloadItem.State.FINISHED;
            } catch (IOException e) {
                // Connect and read timeouts land here too; with retry on, the download waits to
                // retry, while a non-HTTP link never retries.
                info.statusCode = info.retry && !(e instanceof MalformedURLException) ? DownloadInfo.STATUS_WAITING_TO_RETRY : DownloadInfo.STATUS_HTTP_ERROR;
                info.statusMsg = e.toString();
                repository.updateInfo(info, false, false);
                return DownloadItem.State.FINISHED;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private OutputStream openOutput(DownloadInfo info, boolean append) throws IOException {
            Uri dir = info.dirPath;
            // A content URI is treated as a document tree: the file is found by name or created,
            // then opened in mode wa to append or w to overwrite.
            if ("content".equals(dir.getScheme())) {
                DocumentFile tree = DocumentFile.fromTreeUri(context, dir);
                DocumentFile file = tree == null ? null : tree.findFile(info.fileName);
                if (file == null && tree != null) {
                    file = tree.createFile("application/octet-stream", info.fileName);
                }
                if (file == null) {
                    throw new IOException("Cannot create " + info.fileName);
                }
                return context.getContentResolver().openOutputStream(file.getUri(), append ? "wa" : "w");
            }
            File file = info.getFile();
            // Missing parent folders are created before opening; with append set, writing
            // continues the partial file.
            file.getParentFile().mkdirs();
            return new FileOutputStream(file, append);
        }
    }
}
