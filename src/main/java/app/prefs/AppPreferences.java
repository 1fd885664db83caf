package app.prefs;

import app.ui.listeners.BufferUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.fenlanex.R;

import app.lambdas.SubscribeSources;
import app.patterns.PatternHolder;
import app.system.FileSystemFacadeImpl;
import app.system.SystemFacades;
import app.useragent.UserAgents;
import app.util.PrefEditors;
import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;

public class AppPreferences implements DownloadLocation {

    public final Context context;

    /**
     * The preferences file is opened once in the constructor and shared by every getter and
     * setter.
     */
    public final SharedPreferences prefs;

    public void setBatteryControl(boolean isActive) {
        // Each setter creates a fresh editor and passes it, along with the key's resource id and
        // the value, to PrefEditors.
        SharedPreferences.Editor editor = prefs.edit();
        PrefEditors.putBoolean(context, R.string.pref_key_battery_control, editor, isActive);
    }

    public boolean isBatteryControl() {
        // Reads as false when the key has never been written.
        return prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false);
    }

    public boolean isCpuDoNotSleep(){
        return prefs.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep),false);
    }

    public void setCustomBatteryControl(boolean isActive) {
        SharedPreferences.Editor editor = prefs.edit();
        PrefEditors.putBoolean(context, R.string.pref_key_custom_battery_control, editor, isActive);
    }

    public boolean isCustomBatteryControl() {
        return prefs.getBoolean(context.getString(R.string.pref_key_custom_battery_control), false);
    }

    public boolean isEnableRoaming() {
        // Roaming is the only flag here that defaults to true, so it counts as enabled until the
        // user turns it off.
        return prefs.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
    }

    /**
     * Falls back to the app's primary color resource, resolved through ContextCompat for the
     * context's theme.
     */
    public int getLedIndicatorColor() {
        return prefs.getInt(
                context.getString(R.string.pref_key_led_indicator_color_notify),
                ContextCompat.getColor(context,R.color.primary));
    }

    /**
     * Uses the same default as getSaveDownloadsIn. The cast requires the facade to be a
     * FileSystemFacadeImpl, and any other implementation throws ClassCastException.
     */
    public String getMoveAfterDownloadIn() {
        return prefs.getString(
                context.getString(R.string.pref_key_move_after_download_in),
                BufferUtils.newBuilderWith("file://").append(((FileSystemFacadeImpl) SystemFacades.getFileSystemFacade(context)).getDefaultDownloadPath()).toString());
    }

    /**
     * Falls back to the system's default notification sound URI, held in Defaults.
     */
    public String getNotifySound() {
        return prefs.getString(
                context.getString(R.string.pref_key_notify_sound),
                Defaults.notifySoundUri);
    }

    // Emits the key of each changed preference, keeping only the latest under backpressure.
    public Flowable<String> observeChanges() {
        return Flowable.create(new SubscribeSources(this, 9), BackpressureStrategy.LATEST);
    }

    public boolean isDownloadOnlyWhenCharging() {
        return prefs.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false);
    }

    public String getSaveDownloadsIn() {
        return prefs.getString(context.getString(R.string.pref_key_save_downloads_in),
                BufferUtils.newBuilderWith("file://").append(((FileSystemFacadeImpl) SystemFacades.getFileSystemFacade(context)).getDefaultDownloadPath()).toString());
    }

    public int getTheme() {
        // The default is a string resource parsed with parseInt, so that resource must hold a
        // decimal integer. The stored value itself is read with getInt.
        var theme = prefs.getInt(
                context.getString(R.string.pref_key_theme), Integer.parseInt(context.getString(R.string.pref_theme_light_value)));
        return theme;
    }

    public int getTimeout() {
        // Reads as 20000 when unset.
        return prefs.getInt(context.getString(R.string.pref_key_timeout), 20000);
    }

    public boolean isUnmeteredConnectionsOnly() {
        return prefs.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
    }

    public String getUserAgent() {
        // The system facade's user agent is the default, and the first entry of UserAgents.agents
        // is used when the facade returns null. A stored value overrides both.
        String userAgent = SystemFacades.getSystemFacade(context).getUserAgent();
        if (userAgent == null)
            userAgent = UserAgents.agents[0].value;
        return prefs.getString(context.getString(R.string.pref_key_user_agent), userAgent);
    }

    /**
     * Holds defaults that are computed once, when the nested class is first initialized.
     */
    public static class Defaults {

        /**
         * Resolved through RingtoneManager at class initialization, so it reflects the system
         * default notification sound at that moment.
         */
        public static final String notifySoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();

        public static final int defaultLimit = PatternHolder.defaultLimit();
    }

    public AppPreferences(Context context) {
        this.context = context;
        // The default preferences file is the one the context's package shares by default, so
        // other code that reads it sees the same values.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
