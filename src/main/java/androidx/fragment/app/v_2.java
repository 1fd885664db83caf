package androidx.fragment.app;

import android.content.Context;

import com.amazon.device.ads.a0_2;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

/**
 * Not a fragment class: an app snippet that the shrinker outlined into this package
 * (app/clicks/CallbackAdapter writes the same lookup out).
 */
public final class v_2 {
    /** The archive's entry for the subs.zip path under the app's external files directory. */
    public static FileHeader e(Context context, StringBuilder builder, String suffix, ZipFile zip) throws ZipException {
        return zip.getFileHeader(a0_2.a(context, builder, suffix));
    }
}
