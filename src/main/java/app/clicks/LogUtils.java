/*
 * Helpers for building log text: one joins a message and an exception, one appends text plus one
 * character, and one appends a throwable and forwards the whole buffer to a logging helper.
 */
package app.clicks;

import com.my.target.e0_2;

import java.io.IOException;

public final class LogUtils {
    public static String concatError(String s, IOException e) {
        return s + e;
    }
    /**
     * Mutates the caller's builder and returns its whole content, not just the appended part: with
     * "a", "b" and ';' the result is "ab;".
     */
    public static String appendChars(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
    public static void logThrowable(Throwable th, StringBuilder sb) {
        // The buffer keeps the appended throwable text after logging, so a reused builder carries
        // it into later messages.
        sb.append(th.toString());
        e0_2.b(sb.toString());
    }
}
