/*
 * Keeps one Session per normalized account key in a static map and creates it on first request;
 * getDefault asks for the null account, whose key SessionUtil.normalizeKey decides.
 */
package app.runtime;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {
    public static final Map<String, Session> sessions = new HashMap<>();

    public static Session getDefault() {
        return getOrCreate(null);
    }

    public static synchronized Session getOrCreate(String accountId) {
        String normalized = SessionUtil.normalizeKey(accountId);
        Session session = sessions.get(normalized);
        if (session == null) {
            session = new Session(normalized);
            sessions.put(normalized, session);
        }
        return session;
    }
}
