// Stand-in for Realm: an in-memory object store per realm file, with typed queries and write transactions.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * Objects live in memory for the life of the process, one store per realm file path
 * (filesDir/name). insertOrUpdate keeps a copy of the object, replacing the one with the same
 * primary key; queries hand out the stored copies. Writes need a transaction, which is undone
 * when it throws.
 */
public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /**
     * Stores live in a static map keyed by file path, so data outlasts close and reopen only while
     * the process runs, whereas Realm keeps it in the file on disk.
     */
    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first");
        }
        String path = new File(applicationContext.getFilesDir(), defaultConfiguration.getRealmFileName()).getPath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(defaultConfiguration.getSchemaVersion());
            STORES.put(path, store);
        } else {
            store.upgrade(defaultConfiguration);
        }
        return new Realm(store);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Realm refuses to begin a write transaction inside another, but here a nested call runs, and
     * its finally clears the write flag while the outer transaction is still going.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> before = store.snapshot();
            store.inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.tables = before;
                throw e;
            } finally {
                store.inTransaction = false;
            }
        }
    }

    public void insertOrUpdate(RealmObject object) {
        checkWritable();
        store.put(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkWritable();
        for (RealmObject object : objects) store.put(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    @Override
    public void close() {
        // Only marks this instance closed, whereas Realm counts open instances and releases the
        // file when the last one closes.
        closed = true;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    void checkWritable() {
        checkOpen();
        if (!store.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Store {
        long version;
        boolean inTransaction;
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

        Store(long version) {
            this.version = version;
        }

        /** Opening with a newer schema version runs the migration, or empties the store when allowed. */
        synchronized void upgrade(RealmConfiguration configuration) {
            long newVersion = configuration.getSchemaVersion();
            if (newVersion < version) {
                throw new IllegalArgumentException("Provided schema version " + newVersion
                        + " is less than last set version " + version);
            }
            if (newVersion == version) return;
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                tables = new HashMap<>();
            } else if (configuration.getMigration() != null) {
                // The migration is handed an empty schema, so changes it makes to the schema never
                // reach the stored objects, unlike Realm, which applies them to the file.
                configuration.getMigration().migrate(new DynamicRealm(new RealmSchema()), version, newVersion);
            } else {
                // Realm throws RealmMigrationNeededException in this case; this stub throws
                // IllegalStateException instead.
                throw new IllegalStateException("Migration is required from version " + version + " to " + newVersion);
            }
            version = newVersion;
        }

        Map<Class<?>, LinkedHashMap<Object, RealmObject>> snapshot() {
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
                copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
            return copy;
        }

        synchronized List<RealmObject> all(Class<?> clazz) {
            LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }

        synchronized void remove(RealmObject object) {
            LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
            if (table != null) table.values().removeIf(stored -> stored == object);
        }

        /** Stores a copy of object (and of the objects it links to); returns the copy. */
        synchronized RealmObject put(RealmObject object, IdentityHashMap<RealmObject, RealmObject> copied) {
            RealmObject done = copied.get(object);
            if (done != null) return done;
            Class<?> clazz = object.getClass();
            RealmObject copy = newInstance(clazz);
            copied.put(object, copy);
            Object key = copy;
            for (Field field : fields(clazz)) {
                Object value = read(field, object);
                if (value instanceof RealmObject) value = put((RealmObject) value, copied);
                try {
                    field.set(copy, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (field.isAnnotationPresent(PrimaryKey.class)) key = value;
            }
            tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>()).put(key, copy);
            return copy;
        }

        private static RealmObject newInstance(Class<?> clazz) {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
            }
        }
    }
}
