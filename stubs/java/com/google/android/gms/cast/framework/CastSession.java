// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastSession: a connection to a
// cast device (there is none here).
package com.google.android.gms.cast.framework;

public class CastSession {

    CastSession() {
    }
}
