// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): Query's native calls (find, findFirst, count, remove), on the in-memory MemoryStore.
// Only active with the objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Query.class, isInAndroidSdk = false)
public class ShadowQuery {

    /** A built query: its entity and the condition a row must meet. */
    static final class QueryState extends MemoryStore.Owned {
        final MemoryStore.Entity entity;
        final Predicate<Map<Integer, Object>> condition;

        QueryState(MemoryStore.Store store, MemoryStore.Entity entity, Predicate<Map<Integer, Object>> condition) {
            super(store);
            this.entity = entity;
            this.condition = condition;
        }
    }

    /** The ids of the matching rows in the cursor's transaction, in id order. */
    private static List<Long> matches(long query, MemoryStore.CursorState cursor) {
        QueryState q = MemoryStore.get(query);
        List<Long> keys = new ArrayList<>();
        cursor.tx.table(q.entity).rows.forEach((key, row) -> {
            if (q.condition.test(row)) keys.add(key);
        });
        return keys;
    }

    @Implementation
    protected void nativeDestroy(long query) {
        MemoryStore.release(query);
    }

    @Implementation
    protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
        MemoryStore.CursorState c = MemoryStore.get(cursor);
        List<Object> found = new ArrayList<>();
        for (long key : matches(query, c)) {
            if (offset-- > 0) continue;
            if (limit > 0 && found.size() == limit) break;
            found.add(c.entity.read(key, c.tx.table(c.entity).rows.get(key)));
        }
        return found;
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
        MemoryStore.CursorState c = MemoryStore.get(cursor);
        List<Long> keys = matches(query, c);
        return keys.isEmpty() ? null : c.entity.read(keys.get(0), c.tx.table(c.entity).rows.get(keys.get(0)));
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
        return matches(query, MemoryStore.get(cursor)).size();
    }

    /** @return how many objects it removed */
    @Implementation
    protected long nativeRemove(long query, long cursor) {
        MemoryStore.CursorState c = MemoryStore.get(cursor);
        List<Long> keys = matches(query, c);
        keys.forEach(c.tx.writable(c.entity).rows::remove);
        return keys.size();
    }
}
