/*
 * Small helpers for a BigInteger remainder, parsing episode numbers to Integer, and string
 * concatenation, including the episode title builder used for download names.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;

import java.math.BigInteger;

import stream.StreamItem;

public final class StringUtils {
    public static int modulo(long longSign, BigInteger myInt) {
        // BigInteger.mod never returns a negative result, so -7 mod 3 is 2. A modulus of zero or
        // below throws ArithmeticException, and intValue keeps only the low 32 bits.
        return myInt.mod(BigInteger.valueOf(longSign)).intValue();
    }

    public static Integer toEpisodeNumber(StreamItem folderIntegrationsItem) {
        // A null or non-numeric episode number throws NumberFormatException.
        return Integer.parseInt(folderIntegrationsItem.getEpisodeNumber());
    }

    /** The episode number as an int; a non-numeric number throws NumberFormatException. */
    public static Integer episodeNumberOf(episodes.Episode episode) {
        return Integer.parseInt(episode.getEpisodeNumber());
    }

    /** The source's episode number as an int; a non-numeric number throws NumberFormatException. */
    public static Integer extractId(app.ads.sources.MediaSource source) {
        return Integer.parseInt(source.getEpisodeNumber());
    }

    public static String concatWithFragment(String str2, Fragment fragment, String str3) {
        // The fragment is inserted through its toString.
        return str2 + fragment + str3;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Appends to the caller's builder in place: str, str2, episode number, str3, then episode
     * name. A prefix of "Show : S0" with "2", "E", episode 5, " : " and name Pilot yields "Show :
     * S02E5 : Pilot".
     */
    public static String buildTitle(StringBuilder sb, String str, String str2, StreamItem folderIntegrationsItem, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(folderIntegrationsItem.getEpisodeNumber());
        sb.append(str3);
        sb.append(folderIntegrationsItem.getName());
        return sb.toString();
    }
}
