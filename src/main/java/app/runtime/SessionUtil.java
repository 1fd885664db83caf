package app.runtime;

/** Key checks of the sessions. */
public final class SessionUtil {
    private SessionUtil() {
    }

    public static boolean isEmpty(String key) {
        return key == null || key.isEmpty();
    }

    /** The registry key of an account id: trimmed, and "" for no account. */
    public static String normalizeKey(String accountId) {
        return accountId == null ? "" : accountId.trim();
    }
}
