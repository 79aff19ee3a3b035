// Stand-in for Fetch2's com.tonyodev.fetch2core.MutableExtras (fetch2core 3.x): extras that can be
// filled before they are set on a request.
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

public class MutableExtras extends Extras {

    public MutableExtras() {
        this(new HashMap<>());
    }

    public MutableExtras(Map<String, String> data) {
        super(data);
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, Boolean.toString(value));
    }

    public void putLong(String key, long value) {
        data.put(key, Long.toString(value));
    }
}
