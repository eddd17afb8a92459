// Part of the Realm stand-in: the in-memory content of one named Realm, shared by every instance opened on it.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Held for the length of a write transaction: one writer at a time, as in Realm. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    private Map<Class<?>, List<RealmModel>> rollbackCopy;
    private long schemaVersion;

    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.name);
        if (store == null) {
            store = new RealmStore();
            store.schemaVersion = config.schemaVersion;
            STORES.put(config.name, store);
        } else if (store.schemaVersion != config.schemaVersion) {
            if (!config.deleteRealmIfMigrationNeeded) {
                // Realm reports this case with RealmMigrationNeededException rather than
                // IllegalStateException, and there deleteRealmIfMigrationNeeded deletes the
                // database file; this stub clears the stored objects instead.
                throw new IllegalStateException("Migration is required: schema version " + store.schemaVersion
                        + " on disk, " + config.schemaVersion + " in the configuration of " + config.name);
            }
            synchronized (store) {
                store.objects.clear();
            }
            store.schemaVersion = config.schemaVersion;
        }
        return store;
    }

    synchronized List<RealmModel> snapshot(Class<?> clazz) {
        List<RealmModel> list = objects.get(clazz);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            rollbackCopy = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
                rollbackCopy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
    }

    void endTransaction(boolean commit) {
        synchronized (this) {
            if (!commit) {
                objects.clear();
                objects.putAll(rollbackCopy);
                for (List<RealmModel> list : objects.values()) {
                    for (RealmModel model : list) {
                        if (model instanceof RealmObject) ((RealmObject) model).realmStore = this;
                    }
                }
            }
            rollbackCopy = null;
        }
        writeLock.unlock();
    }

    /** Stores an unmanaged copy of the object's fields, as Realm.insert does; the given object stays unmanaged. */
    void insert(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        // Field values are copied by reference, so model objects that this object links to are not
        // stored themselves, whereas Realm.insert also inserts referenced objects.
        RealmModel copy = copyOf(object);
        Field key = primaryKey(object.getClass());
        synchronized (this) {
            List<RealmModel> list = objects.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                objects.put(object.getClass(), list);
            }
            if (key != null) {
                Object value = read(key, copy);
                for (RealmModel stored : list) {
                    if (Objects.equals(read(key, stored), value)) {
                        // Realm throws RealmPrimaryKeyConstraintException for a duplicate primary
                        // key; this stub throws IllegalArgumentException.
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                }
            }
            list.add(copy);
            if (copy instanceof RealmObject) ((RealmObject) copy).realmStore = this;
        }
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (this) {
            List<RealmModel> list = objects.get(object.getClass());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == object) {
                        list.remove(i);
                        break;
                    }
                }
            }
            object.realmStore = null;
        }
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static RealmModel copyOf(RealmModel object) {
        try {
            Constructor<? extends RealmModel> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmModel copy = constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model needs a no-argument constructor: " + object.getClass(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
