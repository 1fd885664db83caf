// Stand-in for Google Cast's SessionManager (Cast SDK not served): holds the session with a test device and tells the app's listeners about it.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one CastSession, started or ended only through CastContext's test hooks, and tells
 * each listener whose class matches or is null the starting/started or ending/ended callbacks; no
 * resume, suspend or failure callback is sent.
 */
public class SessionManager {
    private final List<SessionManagerListener<Session>> listeners = new ArrayList<>();
    private final List<Class<? extends Session>> listenerClasses = new ArrayList<>();
    private CastSession currentSession;
    private int sessionCount;

    SessionManager() {}

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add((SessionManagerListener<Session>) listener);
            listenerClasses.add(sessionClass);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        int index = listeners.indexOf(listener);
        if (index >= 0) {
            listeners.remove(index);
            listenerClasses.remove(index);
        }
    }

    void startSession(String deviceName) {
        if (currentSession != null) {
            return;
        }
        CastSession session = new CastSession(deviceName, "session-" + (++sessionCount));
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarting(session);
        }
        session.setConnected(true);
        currentSession = session;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    void endCurrentSession() {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        session.setConnected(false);
        currentSession = null;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnded(session, 0);
        }
    }

    /** A copy, so a listener may remove itself while being told. */
    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> result = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) {
            if (listenerClasses.get(i) == null || listenerClasses.get(i).isInstance(session)) {
                result.add(listeners.get(i));
            }
        }
        return result;
    }
}
