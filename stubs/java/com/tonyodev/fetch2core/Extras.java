// Stand-in for Fetch2's com.tonyodev.fetch2core.Extras (fetch2core 3.x): read-only key/value data
// carried by a request and its download.
package com.tonyodev.fetch2core;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Extras implements Serializable {

    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = data;
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = data.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        String value = data.get(key);
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public Map<String, String> getMap() {
        return Collections.unmodifiableMap(data);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public MutableExtras toMutableExtras() {
        return new MutableExtras(new HashMap<>(data));
    }

    public Extras copy() {
        return new Extras(new HashMap<>(data));
    }
}
