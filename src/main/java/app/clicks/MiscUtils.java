/*
 * Static helpers that read values from the ad config provider, get the current time, parse a
 * document, and build or log strings.
 */
package app.clicks;

import com.my.target.e0_2;

import app.settings.AdConfigProvider;

import parser.Document;

import java.util.Date;
import java.util.List;

public final class MiscUtils {
    public static int extractIndex(AdConfigProvider provider) {
        return provider.getConfig().getIndex();
    }
    /** The signed-in user's id, or 0 when there is no profile (a guest). */
    public static int getProfileId(AdConfigProvider provider) {
        Integer id = provider.getConfig().getProfileId();
        // A null boxed id is mapped to 0 and is never unboxed, so a missing profile cannot raise a
        // NullPointerException here.
        return id != null ? id : 0;
    }
    public static long now() {
        // Current wall-clock time in epoch milliseconds, taken from a new Date each call.
        return new Date().getTime();
    }
    /**
     * Builds a Document from the raw string and returns what parse() returns.
     */
    public static Document parseDocument(String str) {
        return new Document(str).parse();
    }
    public static String joinFields(String prefix, int first, String middle, int second, String suffix) {
        // With "w=", 3, " h=", 4 and "" the result is "w=3 h=4".
        return prefix + first + middle + second + suffix;
    }
    public static String appendList(StringBuilder sb, List items, String s) {
        // The list is appended through its toString, for example "[a, b]", and the returned string
        // is the builder's entire content.
        sb.append(items);
        sb.append(s);
        return sb.toString();
    }
    public static void logMessage(String s1, String s2) {
        e0_2.a(s1 + s2);
    }
}
