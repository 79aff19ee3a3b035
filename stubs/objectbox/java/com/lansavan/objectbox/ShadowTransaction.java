// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): Transaction's native calls, on the in-memory MemoryStore. Only active with the
// objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.Transaction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Transaction.class, isInAndroidSdk = false)
public class ShadowTransaction {

    private static MemoryStore.Tx tx(long handle) {
        return MemoryStore.get(handle);
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
        return tx(tx).readOnly;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
        return tx(tx).owner == Thread.currentThread();
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
        return tx(tx).active && !tx(tx).recycled;
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
        return tx(tx).recycled;
    }

    /** Makes the transaction's copy the committed data. @return the ids of the entities changed */
    @Implementation
    protected int[] nativeCommit(long tx) {
        MemoryStore.Tx t = tx(tx);
        if (!t.readOnly) t.store.committed = t.data;
        t.end();
        return t.changed.isEmpty() ? null : t.changed.stream().mapToInt(Integer::intValue).toArray();
    }

    @Implementation
    protected void nativeAbort(long tx) {
        MemoryStore.Tx t = tx(tx);
        t.data = null;
        t.end();
    }

    @Implementation
    protected void nativeDestroy(long tx) {
        tx(tx).end();
        MemoryStore.release(tx);
    }

    /** A read transaction kept for reuse: it lets go of its snapshot until renewed. */
    @Implementation
    protected void nativeRecycle(long tx) {
        tx(tx).recycled = true;
        tx(tx).data = null;
    }

    @Implementation
    protected void nativeRenew(long tx) {
        MemoryStore.Tx t = tx(tx);
        t.recycled = false;
        t.active = true;
        t.data = t.store.committed;
    }

    @Implementation
    protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
        MemoryStore.Tx t = tx(tx);
        return MemoryStore.register(new MemoryStore.CursorState(t, t.store.entity(entityName)));
    }
}
