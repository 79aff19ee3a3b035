// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.SessionManager: with no cast
// device there is never a current session.
package com.google.android.gms.cast.framework;

public class SessionManager {

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }

    public void endCurrentSession(boolean stopCasting) {
    }
}
