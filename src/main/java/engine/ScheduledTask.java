package engine;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.service.RescheduleAllWorker;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;

/**
 * Schedules a download that waits to retry or for a network to run again through WorkManager, on a
 * network, and charging, that its settings allow.
 */
public final class ScheduledTask {
    public static final Random random = new Random();

    private ScheduledTask() {
    }

    /**
     * A retry waits 10 to 20 seconds; a download waiting for a network starts when one is there that
     * the download and the app's settings allow (unmetered, not roaming), and charging when they ask it.
     * WorkManager can't ask for unmetered and not roaming at once, so an unmetered-only download that a
     * roaming network refused waits 10 to 20 seconds too before it is tried again.
     */
    public static void schedule(Context context, DownloadInfo info) {
        AppPreferences pref = new AppPreferences(context);
        boolean unmetered = info.unmeteredConnectionsOnly || pref.isUnmeteredConnectionsOnly();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(unmetered ? NetworkType.UNMETERED
                        : pref.isEnableRoaming() ? NetworkType.CONNECTED : NetworkType.NOT_ROAMING)
                .setRequiresCharging(pref.isDownloadOnlyWhenCharging())
                .build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RescheduleAllWorker.class)
                .setConstraints(constraints)
                .addTag("reschedule");
        if (info.statusCode == DownloadInfo.STATUS_WAITING_TO_RETRY
                || info.statusCode == DownloadInfo.STATUS_WAITING_FOR_NETWORK && unmetered && !pref.isEnableRoaming()) {
            builder.setInitialDelay(10 + random.nextInt(10), TimeUnit.SECONDS);
        }
        WorkManager.getInstance(context).enqueue(builder.build());
    }
}
