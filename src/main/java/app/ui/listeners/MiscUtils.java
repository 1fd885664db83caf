package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;


import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.android.gms.measurement.internal.zzgi;
import com.ironsource.mediationsdk.logger.IronLog;

public final class MiscUtils {
    /**
     * Adds the untagged encoded size of the element at index to total, so repeated calls build a
     * running size across the list.
     */
    public static int sizeOfStringAt(LazyStringList strings, int index, int total) {
        return GeneratedMessageV3.computeStringSizeNoTag(strings.getRaw(index)) + total;
    }

    /**
     * The feature must be requested before setContentView, because Android rejects
     * requestWindowFeature once content is set.
     */
    public static Window createDialogWindow(Dialog dialog, int requestFeature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(requestFeature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    /**
     * The key comes from a string resource, so the preference name follows that resource's value.
     */
    public static Boolean getBooleanPreference(Context context, int resString, SharedPreferences preferences, boolean defaultValue) {
        return preferences.getBoolean(context.getString(resString), defaultValue);
    }

    public static String concatThree(String prefix, Object middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static void logInfo(zzgi logger, String info) {
        logger.zzaz().zzj().zza(info);
    }

    /**
     * Appends prefix, value and sep in that order, changing the builder in place.
     */
    public static void appendLongToBuilder(StringBuilder builder, String prefix, long value, String sep) {
        builder.append(prefix);
        builder.append(value);
        builder.append(sep);
    }

    /**
     * The suffix stays appended to the builder after logging.
     */
    public static void logVerbose(StringBuilder builder, String suffix, IronLog log) {
        builder.append(suffix);
        log.verbose(builder.toString());
    }
}
