// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): BoxStore's native calls, on the in-memory MemoryStore. Only active with the
// objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.BoxStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BoxStore.class, isInAndroidSdk = false)
public class ShadowBoxStore {

    /** A new empty store for the model that ModelBuilder built; the options are not needed. */
    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        return MemoryStore.register(new MemoryStore.Store(model));
    }

    /** @return the entity's id in the model */
    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        MemoryStore.Entity entity = MemoryStore.<MemoryStore.Store>get(store).entity(entityName);
        entity.register(entityClass);
        return entity.id;
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return MemoryStore.register(new MemoryStore.Tx(MemoryStore.get(store), false));
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return MemoryStore.register(new MemoryStore.Tx(MemoryStore.get(store), true));
    }

    @Implementation
    protected static void nativeDelete(long store) {
        MemoryStore.delete(store);
    }
}
