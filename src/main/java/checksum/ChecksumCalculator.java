/*
 * Streams a file through a MessageDigest for the named algorithm, reading 8 KB at a time, and
 * returns the digest as lower-case hex. An unknown algorithm name throws NoSuchAlgorithmException
 * before the file is opened.
 */
package checksum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Calculates the SHA-256 or MD5 digest of a downloaded file. */
public class ChecksumCalculator {
    public static final int DEFAULT_FLAG = 0;

    public final ChecksumState state = new ChecksumState();

    /** The lower-case hex digest of the file's bytes. */
    public static String hash(File file, String algorithm) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps each byte's leading zero, so byte 0x0a gives "0a". A SHA-256 digest gives
            // 64 characters and an MD5 digest gives 32.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
