package helpers;

import android.content.Context;

/** An app snippet that the shrinker outlined: the path of a file in the app's data folder. */
public final class DialogPositioner {
    private DialogPositioner() {
    }

    /** Appends the package name, folder and file name to builder and returns the text. */
    public static String buildPath(Context context, StringBuilder builder, String folder, String fileName) {
        return builder.append(context.getPackageName()).append(folder).append(fileName).toString();
    }
}
