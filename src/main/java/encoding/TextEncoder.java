package encoding;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text in the Base64 form of its UTF-8 bytes; flags are android.util.Base64's. */
public final class TextEncoder {
    public final String text;

    public TextEncoder(String text) {
        this.text = text;
    }

    public static String encode(String text, int flags) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }
}
