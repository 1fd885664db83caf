/*
 * Small arithmetic and formatting helpers for combining float bits and longs, appending a boolean
 * to a builder, and logging an error message.
 */
package app.clicks;

import com.my.target.e0_2;

public final class NumberUtils {
    public static int hashFloatBits(float f, int addend, int multiplier) {
        // The raw IEEE bits of the float are offset and then scaled in int arithmetic, wrapping on
        // overflow: 0.0f, 7 and 31 give (0 + 7) * 31 = 217.
        return (Float.floatToIntBits(f) + addend) * multiplier;
    }

    public static long combineLongs(long first, long second, long third, long fourth) {
        // The product is taken before the additions, and the long arithmetic wraps silently on
        // overflow: 2, 3, 4 and 5 give 2 * 3 + 4 + 5 = 15.
        return first * second + third + fourth;
    }

    public static String appendBoolean(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void logErrorMessage(Throwable th, StringBuilder sb) {
        // A throwable without a message appends the text "null" to the buffer before it is logged.
        sb.append(th.getMessage());
        e0_2.a(sb.toString());
    }
}
