/*
 * Runs download-engine commands that arrive as intents and stops itself when the engine has
 * nothing left to do. The static helpers build the intents. onStartCommand reads the action and
 * the download_id extra and forwards them to the shared engine instance obtained in onCreate. The
 * service registers itself as the engine's listener so the engine's onIdle callback can stop it
 * between commands, and it unregisters in onDestroy.
 */
package com.fenlanex.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fenlanex.ui.downloadmanager.core.model.ChangeableParams;

import java.util.UUID;

import engine.TaskInfoLoader;
import engine.TaskListener;

/**
 * Keeps the download engine running while it has work. Actions: run one download, run all
 * waiting downloads, pause or cancel one, and change a download's parameters.
 */
public class DownloadService extends Service implements TaskListener {
    public static final String ACTION_RUN = "com.fenlanex.ui.downloadmanager.service.ACTION_RUN";
    public static final String ACTION_RESCHEDULE = "com.fenlanex.ui.downloadmanager.service.ACTION_RESCHEDULE";
    public static final String ACTION_PAUSE = "com.fenlanex.ui.downloadmanager.service.ACTION_PAUSE";
    public static final String ACTION_CANCEL = "com.fenlanex.ui.downloadmanager.service.ACTION_CANCEL";
    public static final String ACTION_CHANGE_PARAMS = "com.fenlanex.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";

    private TaskInfoLoader engine;

    /**
     * Each helper starts the service with a UUID under the download_id key, which onStartCommand
     * reads back as a Serializable.
     */
    public static void runDownload(Context context, UUID id) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_RUN).putExtra("download_id", id));
    }

    public static void rescheduleAll(Context context) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_RESCHEDULE));
    }

    public static void pauseDownload(Context context, UUID id) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_PAUSE).putExtra("download_id", id));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        engine = TaskInfoLoader.getInstance(this);
        engine.addListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // A null intent or a null action leaves id null, so only the idle check below runs.
        UUID id = action == null ? null : (UUID) intent.getSerializableExtra("download_id");
        // Rescheduling needs no id, so it is tested before the id check that guards every other
        // action.
        if (ACTION_RESCHEDULE.equals(action)) {
            engine.rescheduleAll();
        } else if (id != null) {
            switch (action) {
                case ACTION_RUN:
                    engine.runTask(id);
                    break;
                case ACTION_PAUSE:
                    // Pause and cancel both stop the task and differ only in the code passed to
                    // the engine.
                    engine.stopTask(id, 193);
                    break;
                case ACTION_CANCEL:
                    engine.stopTask(id, 490);
                    break;
                case ACTION_CHANGE_PARAMS:
                    ChangeableParams params = intent.getParcelableExtra("params");
                    // A change-params intent with no params extra is ignored.
                    if (params != null) {
                        engine.changeParams(id, params);
                    }
                    break;
                default:
                    break;
            }
        }
        if (engine.isIdle()) {
            // stopSelf(startId) stops the service only if no later start request has arrived, so a
            // command queued after this one keeps it running.
            stopSelf(startId);
        }
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        engine.removeListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTasksChanged() {
    }

    @Override
    public void onIdle() {
        stopSelf();
    }

    @Override
    public void onError() {
    }
}
