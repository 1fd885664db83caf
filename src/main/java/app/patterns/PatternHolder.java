package app.patterns;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/** Small helpers of the download manager. */
public final class PatternHolder {
    /** An address with a scheme or a host with a dot, as typed into the browser's address bar. */
    public static final Pattern PATTERN = Pattern.compile("^(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$|^https?://\\S+$");

    private PatternHolder() {
    }

    /** How many downloads run at the same time. */
    public static int defaultLimit() {
        return 3;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Intent makeShareUrlIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "url");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        return intent;
    }
}
