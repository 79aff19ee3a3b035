/*
 * Turns a set of a_2 pairs, each a RemoteModel subclass with a b whose type argument extends that
 * subclass, into map a keyed by the class.
 */
package com.google.mlkit.common.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class c {
    private final Map a = new HashMap();

    public static class a_2 {
        private final Class a;
        private final com.google.firebase.inject.b b;

        public <RemoteT extends RemoteModel> a_2(Class<RemoteT> clazz, com.google.firebase.inject.b<? extends RemoteT> provider) {
            this.a = clazz;
            this.b = provider;
        }

        final com.google.firebase.inject.b a() {
            return this.b;
        }

        final Class b() {
            return this.a;
        }
    }

    public c(Set<a_2> set) {
        for (a_2 entry : set) {
            // entry.b() returns the stored Class and entry.a() the b instance; a class that
            // appears in two entries keeps whichever entry the set iterates last.
            this.a.put(entry.b(), entry.a());
        }
    }
}
