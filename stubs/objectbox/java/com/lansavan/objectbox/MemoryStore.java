// Stands in for ObjectBox's native library (libobjectbox-jni) on machines where none is served
// (Arm): the in-memory object store that the Robolectric shadows in this package work on. Only
// active with the objectbox-native-stand-in Maven profile (see pom.xml).
package com.lansavan.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.exception.DbSchemaException;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.model.PropertyFlags;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The native side's objects (store, transactions, cursors, query builders, queries) live here under
 * the long handles the Java side passes back. Committed data is an immutable snapshot: a read
 * transaction keeps the one current at its start, a write transaction works on a copy that its
 * commit makes current; one write transaction runs at a time, as in ObjectBox.
 */
final class MemoryStore {

    private static final Map<Long, Owned> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    private MemoryStore() {
    }

    static long register(Owned object) {
        long handle = NEXT_HANDLE.incrementAndGet();
        HANDLES.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T extends Owned> T get(long handle) {
        Owned object = HANDLES.get(handle);
        if (object == null) {
            throw new IllegalStateException("No native object for handle " + handle);
        }
        return (T) object;
    }

    static void release(long handle) {
        HANDLES.remove(handle);
    }

    /** Drops the store and everything opened on it. */
    static void delete(long storeHandle) {
        Store store = get(storeHandle);
        HANDLES.values().removeIf(object -> object == store || object.store == store);
    }

    /** Anything behind a handle belongs to one store (a store itself to none). */
    abstract static class Owned {
        final Store store;

        Owned(Store store) {
            this.store = store;
        }
    }

    /** One property of the model: its id in the entity, name, type and flags. */
    static final class Prop {
        final int id;
        final String name;
        final long flags;

        Prop(ModelProperty property) {
            this.id = (int) property.id().id();
            this.name = property.name();
            this.flags = property.flags();
        }
    }

    /**
     * One entity of the model, the class (with one field per property) it is read into, and the
     * last id given out, which an aborted transaction does not take back (as in ObjectBox).
     */
    static final class Entity {
        final int id;
        final List<Prop> props = new ArrayList<>();
        final AtomicLong lastId = new AtomicLong();
        Class<?> type;
        Field[] fields;

        Entity(ModelEntity entity) {
            this.id = (int) entity.id().id();
            for (int i = 0; i < entity.propertiesLength(); i++) {
                props.add(new Prop(entity.properties(i)));
            }
        }

        int propertyId(String name) {
            for (Prop prop : props) {
                if (prop.name.equals(name)) return prop.id;
            }
            return 0;
        }

        void register(Class<?> entityClass) {
            Field[] found = new Field[props.size()];
            for (int i = 0; i < found.length; i++) {
                found[i] = field(entityClass, props.get(i).name);
            }
            fields = found;
            type = entityClass;
        }

        private static Field field(Class<?> entityClass, String name) {
            for (Class<?> c = entityClass; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw new DbSchemaException("No field " + name + " in " + entityClass);
        }

        /** A new object through the no-arg constructor, its fields set from the stored values. */
        Object read(long key, Map<Integer, Object> row) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (int i = 0; i < fields.length; i++) {
                    Prop prop = props.get(i);
                    set(fields[i], entity, (prop.flags & PropertyFlags.ID) != 0 ? Long.valueOf(key) : row.get(prop.id));
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException("Could not read " + type.getName() + " " + key, e);
            }
        }

        private static void set(Field field, Object entity, Object value) throws IllegalAccessException {
            Class<?> t = field.getType();
            if (value == null) {
                if (!t.isPrimitive()) field.set(entity, null);
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(entity, ((Long) value) != 0);
            } else if (t == int.class || t == Integer.class) {
                field.set(entity, ((Long) value).intValue());
            } else if (t == double.class || t == Double.class) {
                field.set(entity, ((Number) value).doubleValue());
            } else if (t == float.class || t == Float.class) {
                field.set(entity, ((Number) value).floatValue());
            } else {
                field.set(entity, value);
            }
        }
    }

    /** Rows by id, each row: property id to Long, Double, String or byte[]. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows;

        Table(Table from) {
            rows = from != null ? new TreeMap<>(from.rows) : new TreeMap<>();
        }
    }

    static final class Store extends Owned {
        final Map<String, Entity> entities = new HashMap<>();
        final Semaphore writer = new Semaphore(1);
        volatile Map<Integer, Table> committed = new HashMap<>();

        Store(byte[] model) {
            super(null);
            Model m = Model.getRootAsModel(ByteBuffer.wrap(model));
            for (int i = 0; i < m.entitiesLength(); i++) {
                entities.put(m.entities(i).name(), new Entity(m.entities(i)));
            }
        }

        Entity entity(String name) {
            Entity entity = entities.get(name);
            if (entity == null) {
                throw new DbSchemaException("No entity " + name + " in the model");
            }
            return entity;
        }
    }

    static final class Tx extends Owned {
        final boolean readOnly;
        final Thread owner = Thread.currentThread();
        final Set<Integer> changed = new TreeSet<>();
        Map<Integer, Table> data;
        boolean active = true;
        boolean recycled;
        boolean holdsWriter;

        Tx(Store store, boolean readOnly) {
            super(store);
            this.readOnly = readOnly;
            if (!readOnly) {
                store.writer.acquireUninterruptibly();
                holdsWriter = true;
                data = new HashMap<>();
                store.committed.forEach((id, table) -> data.put(id, new Table(table)));
            } else {
                data = store.committed;
            }
        }

        Table table(Entity entity) {
            Table table = data.get(entity.id);
            return table != null ? table : new Table(null);
        }

        Table writable(Entity entity) {
            if (readOnly) {
                throw new DbException("Cannot write in a read transaction");
            }
            changed.add(entity.id);
            return data.computeIfAbsent(entity.id, id -> new Table(null));
        }

        void end() {
            active = false;
            if (holdsWriter) {
                holdsWriter = false;
                store.writer.release();
            }
        }
    }

    static final class CursorState extends Owned {
        final Tx tx;
        final Entity entity;
        Long position;
        Map<Integer, Object> pending;

        CursorState(Tx tx, Entity entity) {
            super(tx.store);
            this.tx = tx;
            this.entity = entity;
        }

        Object at(Map.Entry<Long, Map<Integer, Object>> row) {
            position = row != null ? row.getKey() : null;
            return row != null ? entity.read(row.getKey(), row.getValue()) : null;
        }

        /** One collect call of a put: flag 1 starts the object, flag 2 stores it under its id. */
        long collect(long key, int flags, Object... idsAndValues) {
            if ((flags & 1) != 0) pending = new HashMap<>();
            for (int i = 0; i < idsAndValues.length; i += 2) {
                int id = (Integer) idsAndValues[i];
                Object value = idsAndValues[i + 1];
                if (id == 0 || value == null) continue;
                if (value instanceof Integer) value = ((Integer) value).longValue();
                if (value instanceof Float) value = ((Float) value).doubleValue();
                pending.put(id, value);
            }
            if ((flags & 2) == 0) return 0;
            Table table = tx.writable(entity);
            if (key == 0) key = entity.lastId.incrementAndGet();
            else entity.lastId.accumulateAndGet(key, Math::max);
            table.rows.put(key, pending);
            pending = null;
            return key;
        }
    }
}
