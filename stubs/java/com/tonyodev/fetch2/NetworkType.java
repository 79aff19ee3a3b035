// Stand-in for Fetch2's com.tonyodev.fetch2.NetworkType (fetch2 3.x): which networks a download
// may use.
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF(-1),
    ALL(0),
    WIFI_ONLY(1),
    UNMETERED(2);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
