// Not Amazon ads code: the app's own path helper, which R8 outlined into the Amazon ads package
// of the shrunk build; its callers name it here. It appends the app's external files dir (under
// the data-directory path) and the suffix to the builder, as the inline copies of it do.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Environment;

public final class a0_2 {
    public static String a(Context context, StringBuilder builder, String suffix) {
        builder.append(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
        builder.append(suffix);
        return builder.toString();
    }
}
