/*
 * Turns each Firebase data message into a notification whose tap opens a screen chosen by the
 * "type" value. The data map supplies type, id, title and message. Each notification takes a fresh
 * number from nextId and uses it both as the notification id and as the PendingIntent request
 * code, so notifications neither replace one another nor share an intent.
 */
package com.fenlanex.ui.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenlanex.R;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows each push message as a notification. Its data names the content: "type" "movie" opens
 * MovieNotificationLaunchActivity, "serie" or "anime" opens EpisodeDetailsActivity (both get the
 * "id" and "type" extras); any other message opens the app.
 */
public class NotificationService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "fenlanex_notifications";
    /** The number of the next notification, its PendingIntent's request code too. */
    static int nextId = (int) System.currentTimeMillis();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = data.get("type");
        Intent intent;
        if ("movie".equals(type)) {
            intent = new Intent(this, MovieNotificationLaunchActivity.class);
        } else if ("serie".equals(type) || "anime".equals(type)) {
            intent = new Intent(this, EpisodeDetailsActivity.class);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // These extras are set for every target, SplashActivity included; a missing key stores
        // null.
        intent.putExtra("id", data.get("id"));
        intent.putExtra("type", type);
        // NEW_TASK is required to start an activity from a service; CLEAR_TOP removes the
        // activities above an existing instance of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Post-increment hands out the current value; nextId starts from the clock's milliseconds
        // cast to int, which keeps the low 32 bits, so ids can be negative, and the increment
        // wraps on overflow.
        int id = nextId++;
        // A distinct request code keeps each PendingIntent separate: intents that differ only in
        // extras would otherwise match, and UPDATE_CURRENT would overwrite the earlier extras.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on; creating a channel that already exists does
        // not duplicate it, so doing this on every message is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setAutoCancel removes the notification once it is tapped; a missing title or message
        // leaves that text empty.
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
