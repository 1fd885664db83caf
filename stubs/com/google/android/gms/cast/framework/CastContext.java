// Stand-in for Google Cast's CastContext (Cast SDK not served): there is no cast device unless a test connects one with connectForTest.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context context) {
        this.context = context;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext());
        }
        return sharedInstance;
    }

    /** Test-only: a device named deviceName appears and a session with it starts; the app's listeners are told. */
    public static void connectForTest(Context context, String deviceName) {
        CastContext castContext = getSharedInstance(context);
        castContext.setCastState(CastState.CONNECTING);
        castContext.sessionManager.startSession(deviceName);
        castContext.setCastState(CastState.CONNECTED);
    }

    /** Test-only: the session ends and the test device goes away again. */
    public static void disconnectForTest(Context context) {
        CastContext castContext = getSharedInstance(context);
        castContext.sessionManager.endCurrentSession();
        castContext.setCastState(CastState.NO_DEVICES_AVAILABLE);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener != null && !castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /** Volume keys change the connected device's volume instead of the phone's; true when the key was used. */
    public boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        CastSession session = sessionManager.getCurrentCastSession();
        int keyCode = event.getKeyCode();
        if (session == null || !session.isConnected()
                || (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            session.setVolume(session.getVolume() + (keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 0.05 : -0.05));
        }
        return true;
    }

    private void setCastState(int newState) {
        if (newState == castState) {
            return;
        }
        castState = newState;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(newState);
        }
    }
}
