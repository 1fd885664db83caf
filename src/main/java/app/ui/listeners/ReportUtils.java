package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fenlanex.data.local.entity.Media;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;

/**
 * Arithmetic, string-building, toast, logging and comparison helpers.
 */
public final class ReportUtils {

    /** (a * b + c) * d */
    public static int computeScaledProduct(int a, int b, int c, int d) {
        // Example: a=3, b=4, c=2, d=5 gives (12 + 2) * 5 = 70. Overflow wraps without error.
        int tmp = a * b;
        return (tmp + c) * d;
    }

    /** Builds prefix + number + suffix with the given initial capacity. */
    public static String buildStringWithInt(int capacity, String prefix, int quoted, String suffix) {
        // capacity only sizes the first buffer, and longer text still fits. A negative capacity
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(quoted).append(suffix).toString();
    }

    /** Builds a + b + c with the given initial capacity. */
    public static String buildStringFromThree(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /** Appends the exception's message to the builder and returns its text. */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        // A null message appends "null".
        sb.append(e.getMessage());
        return sb.toString();
    }

    /** Appends an int then a char, returns the builder's text. */
    public static String appendIntAndChar(StringBuilder sb, int a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends the media's name to the builder and shows the text as a toast. */
    public static void showMediaToast(Media primary, StringBuilder quality, Context report, int slave) {
        quality.append(primary.getName());
        // slave is passed as the toast duration. The text also includes whatever quality held
        // before.
        Toast.makeText(report, quality.toString(), slave).show();
    }

    /** Log.w(tag, a + b) */
    public static void logWarning(String a, int b, String tag) {
        // b joins the text by concatenation, e.g. "retry " and 3 give "retry 3".
        Log.w(tag, a + b);
    }

    /** Whether the value equals the affine Y coordinate of the curve's generator. */
    public static boolean isGeneratorY(ECParameterSpec a, BigInteger b) {
        // Only Y is compared. A null b throws NullPointerException.
        return b.equals(a.getGenerator().getAffineY());
    }

    /** Whether the string equals the item's id. */
    public static boolean sourceIdMatches(episodes.EpisodeItem a, String b) {
        // The id is compared as text, so "007" does not match id 7. A null b throws
        // NullPointerException.
        return b.equals(String.valueOf(a.getId()));
    }
}
