/*
 * Combines database-saving actions, an error consumer, a preference click handler, a
 * video-completed handler and a subtitle download callback in one class that holds a mode, a
 * target and an argument. run persists a history entry, a series or a stream through the target
 * view model's repository. accept logs a task info failure and notifies the loader's listeners.
 * onPreferenceClick opens the system ringtone picker, preset from the stored notification sound.
 * onVideoCompleted plays media, and onDownloadComplete extracts a subtitle archive. run chooses
 * its work by mode, while these other callbacks always cast the target and argument to one fixed
 * pair of types.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;

import androidx.preference.Preference;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity.PlayerSubtitleTask;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.fenlanex.ui.viewmodels.SerieDetailViewModel;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import engine.TaskInfoLoader;
import engine.TaskListener;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.prefs.AppPreferences;
import app.prefs.SettingsRepository;

import app.util.DownloadHelper2;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.model.FileHeader;

import data.subtitles.SubtitleDetails;

import ze.NotificationSettingsFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import net.lingala.zip4j.ZipFile;

public final class f0_2 implements ListenerSet.Event, Consumer, Preference.OnPreferenceClickListener, VideoListener,
        DownloadHelper2.DownloadCallback, Action {
    // Selects which of the shared callbacks this instance performs.
    public final int a;
    public final Object c;
    public final Object d;

    @Override
    public final void run() {
        // Mode 6 saves a history entry, mode 7 saves a series and every other mode saves a stream;
        // each save goes straight to the DAO held by the view model's repository.
        switch (this.a) {
            case 6:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.c;
                History history = (History) this.d;
                movieDetailViewModel.repository.historyDao.save(history);
                return;
            case 7:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) this.c;
                Series series = (Series) this.d;
                serieDetailViewModel.repository.seriesDao.save(series);
                return;
            default:
                StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.c;
                Stream stream = (Stream) this.d;
                streamingDetailViewModel.repository.streamDao.save(stream);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        TaskInfoLoader taskInfoLoader = (TaskInfoLoader) this.c;
        UUID uuid = (UUID) this.d;
        Throwable throwable = (Throwable) obj;
        TaskInfoLoader instance = TaskInfoLoader.INSTANCE;
        // A null loader throws NullPointerException here, so nothing is logged and no listener
        // hears of the error.
        Objects.requireNonNull(taskInfoLoader);
        // The message carries the task UUID and the full stack trace of the error.
        Log.e("e", "Getting info " + uuid + " error: " + Log.getStackTraceString(throwable));
        // Listeners are notified only when the loader reports that it has any, and null entries in
        // its list are skipped.
        if (taskInfoLoader.hasListeners()) {
            for (TaskListener listener : taskInfoLoader.listeners) {
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        NotificationSettingsFragment settingsFragment = (NotificationSettingsFragment) this.c;
        SettingsRepository settings = (SettingsRepository) this.d;
        int defaultFlag = NotificationSettingsFragment.DEFAULT_FLAG;
        Objects.requireNonNull(settingsFragment);
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION; both the default and silent entries are
        // offered, and the default entry stands for the system notification sound.
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
        intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", Settings.System.DEFAULT_NOTIFICATION_URI);
        // The stored sound sets the preselected entry: null preselects the system default, an
        // empty string preselects silent through a null existing URI, and any other value is
        // parsed as a URI.
        String notifySound = ((AppPreferences) settings).getNotifySound();
        if (notifySound != null) {
            if (notifySound.length() == 0) {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", (Parcelable) null);
            } else {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(notifySound));
            }
        } else {
            intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Settings.System.DEFAULT_NOTIFICATION_URI);
        }
        // The picker is started through the fragment's result launcher, and returning true marks
        // the click as handled.
        settingsFragment.ringtoneLauncher.launch(intent, null);
        return true;
    }

    @Override
    public final void onVideoCompleted() {
        // This callback ignores the mode and always plays the stored media in the notification
        // launch activity.
        MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) this.c;
        Media media = (Media) this.d;
        int defaultFlag = MovieNotificationLaunchActivity.DEFAULT_FLAG;
        activity.playMedia(media);
    }

    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        // Expects a list of SubtitleDetails, of which only the first entry's file name is used.
        PlayerSubtitleTask callback = (PlayerSubtitleTask) this.c;
        List list = (List) this.d;
        Objects.requireNonNull(callback);
        com.google.android.exoplayer2.util.Log.i("EasyPlexMainPlayer", "file download completed");
        ZipFile zipExtractor = new ZipFile("subs.zip");
        FileHeader entry = androidx.fragment.app.v_2.e(callback.this$0, new StringBuilder(), "/subs.zip", zipExtractor);
        // A header found by the lookup is extracted, and the method returns without reaching the
        // fallback below.
        if (entry != null) {
            zipExtractor.extractFile(entry, String.valueOf(callback.this$0.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())));
            return;
        }
        // Otherwise the named subtitle file is extracted from the downloaded file itself, opened
        // without a password, into the external files directory under the new name 1.srt.
        new ZipFile(file, null).extractFile(((SubtitleDetails) list.get(0)).getSubFileName(), String.valueOf(callback.this$0.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        com.google.android.exoplayer2.util.Log.i("EasyPlexMainPlayer", "file unzip completed");
    }

    public f0_2(Object target, Object argument, int mode) {
        this.a = mode;
        this.c = target;
        this.d = argument;
    }
}
