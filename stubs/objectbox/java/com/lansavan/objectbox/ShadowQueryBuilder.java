// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): QueryBuilder's native calls, for the conditions the app uses (equal on a string, which
// ignores case unless asked not to, equal on a long or boolean, and/or). Only active with the
// objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = QueryBuilder.class, isInAndroidSdk = false)
public class ShadowQueryBuilder {

    /** The conditions so far (a condition's handle is its place in the list plus one). */
    static final class Builder extends MemoryStore.Owned {
        final MemoryStore.Entity entity;
        final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
        /** The conditions not yet combined into another: a query keeps the rows that meet all. */
        final Set<Long> open = new LinkedHashSet<>();

        Builder(MemoryStore.Store store, MemoryStore.Entity entity) {
            super(store);
            this.entity = entity;
        }

        long add(Predicate<Map<Integer, Object>> condition) {
            conditions.add(condition);
            long handle = conditions.size();
            open.add(handle);
            return handle;
        }
    }

    private static Builder builder(long handle) {
        return MemoryStore.get(handle);
    }

    @Implementation
    protected long nativeCreate(long store, String entityName) {
        MemoryStore.Store s = MemoryStore.get(store);
        return MemoryStore.register(new Builder(s, s.entity(entityName)));
    }

    @Implementation
    protected void nativeDestroy(long builder) {
        MemoryStore.release(builder);
    }

    @Implementation
    protected long nativeBuild(long builder) {
        Builder b = builder(builder);
        Predicate<Map<Integer, Object>> all = row -> true;
        for (long handle : b.open) {
            all = all.and(b.conditions.get((int) handle - 1));
        }
        return MemoryStore.register(new ShadowQuery.QueryState(b.store, b.entity, all));
    }

    @Implementation
    protected long nativeCombine(long builder, long condition1, long condition2, boolean combineUsingOr) {
        Builder b = builder(builder);
        Predicate<Map<Integer, Object>> first = b.conditions.get((int) condition1 - 1);
        Predicate<Map<Integer, Object>> second = b.conditions.get((int) condition2 - 1);
        b.open.remove(condition1);
        b.open.remove(condition2);
        return b.add(combineUsingOr ? first.or(second) : first.and(second));
    }

    @Implementation
    protected long nativeEqual(long builder, int propertyId, long value) {
        return builder(builder).add(row -> row.get(propertyId) instanceof Long && (Long) row.get(propertyId) == value);
    }

    /** As the native library, refuses a null string at once. */
    @Implementation
    protected long nativeEqual(long builder, int propertyId, String value, boolean caseSensitive) {
        if (value == null) throw new IllegalArgumentException("String is null");
        return builder(builder).add(row -> row.get(propertyId) instanceof String
                && (caseSensitive ? value.equals(row.get(propertyId)) : value.equalsIgnoreCase((String) row.get(propertyId))));
    }
}
