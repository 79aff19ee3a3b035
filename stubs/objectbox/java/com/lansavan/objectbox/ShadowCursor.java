// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): Cursor's native calls, on the in-memory MemoryStore. Only active with the
// objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Cursor.class, isInAndroidSdk = false)
public class ShadowCursor {

    private static MemoryStore.CursorState cursor(long handle) {
        return MemoryStore.get(handle);
    }

    private static TreeMap<Long, Map<Integer, Object>> rows(MemoryStore.CursorState c) {
        return c.tx.table(c.entity).rows;
    }

    @Implementation
    protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
    }

    /** @return the property's id in the model, 0 if the entity has no such property */
    @Implementation
    protected int nativePropertyId(long cursor, String propertyName) {
        return cursor(cursor).entity.propertyId(propertyName);
    }

    @Implementation
    protected void nativeDestroy(long cursor) {
        MemoryStore.release(cursor);
    }

    @Implementation
    protected long nativeRenew(long cursor) {
        return cursor;
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        MemoryStore.CursorState c = cursor(cursor);
        Map<Integer, Object> row = rows(c).get(key);
        return row != null ? c.entity.read(key, row) : null;
    }

    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
        MemoryStore.CursorState c = cursor(cursor);
        return c.at(rows(c).firstEntry());
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
        MemoryStore.CursorState c = cursor(cursor);
        return c.position == null ? null : c.at(rows(c).higherEntry(c.position));
    }

    @Implementation
    protected List<Object> nativeGetAllEntities(long cursor) {
        MemoryStore.CursorState c = cursor(cursor);
        List<Object> all = new ArrayList<>();
        rows(c).forEach((key, row) -> all.add(c.entity.read(key, row)));
        return all;
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCountOrZero) {
        long count = rows(cursor(cursor)).size();
        return maxCountOrZero > 0 ? Math.min(count, maxCountOrZero) : count;
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        MemoryStore.CursorState c = cursor(cursor);
        return c.tx.writable(c.entity).rows.remove(key) != null;
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        MemoryStore.CursorState c = cursor(cursor);
        c.tx.writable(c.entity).rows.clear();
    }

    @Implementation
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return cursor(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1 != null ? valueBA1.clone() : null, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2,
            int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return cursor(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2,
                idStr3, valueStr3, idStr4, valueStr4);
    }
}
