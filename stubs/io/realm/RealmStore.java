// Stand-in for the storage engine of Realm Java 10 (io.realm), whose native library exists only for
// Android devices: the objects of one Realm file kept in memory, shared by every Realm instance
// opened on that file and guarded by one lock. Transactions roll back on error; listeners hear of
// each commit that changed something, on their own Looper.
package io.realm;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> files = new HashMap<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final Map<Class<?>, List<RealmModel>> objects = new LinkedHashMap<>();
    final RealmSchema schema = new RealmSchema();
    final List<Registration> listeners = new CopyOnWriteArrayList<>();
    long version = -1;
    /** Bumped on every change, so live results know when to run their query again. */
    volatile long generation;
    /** Field values and list contents as they were when the running transaction began. */
    private IdentityHashMap<Object, Object[]> undo;
    private Map<Class<?>, List<RealmModel>> undoObjects;

    static final class Registration {
        final Realm realm; final Handler handler; final RealmResults<?> results; final RealmChangeListener<?> listener;
        Registration(Realm realm, Handler handler, RealmResults<?> results, RealmChangeListener<?> listener) {
            this.realm = realm; this.handler = handler; this.results = results; this.listener = listener;
        }
    }

    /** Opens the file of this configuration, migrating it when it is older than the configuration. */
    static RealmStore open(RealmConfiguration config, boolean migrate) {
        synchronized (files) {
            RealmStore store = files.get(config.getRealmFileName());
            if (store == null) files.put(config.getRealmFileName(), store = new RealmStore());
            if (store.version < 0) store.version = config.getSchemaVersion();
            else if (migrate && store.version < config.getSchemaVersion()) {
                // With no migration set, this stub throws IllegalStateException, unlike Realm,
                // which throws RealmMigrationNeededException. The stub also compares only the
                // version numbers, whereas Realm throws that exception too when the model classes
                // differ from the stored schema at the same version.
                if (config.getMigration() == null)
                    throw new IllegalStateException("Migration is required due to the schema version change from "
                            + store.version + " to " + config.getSchemaVersion());
                DynamicRealm dynamicRealm = new DynamicRealm(store);
                store.begin();
                try { config.getMigration().migrate(dynamicRealm, store.version, config.getSchemaVersion()); }
                catch (RuntimeException e) { store.rollback(); throw e; }
                store.version = config.getSchemaVersion();
                store.commit();
            } else if (store.version > config.getSchemaVersion())
                throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                        + " is less than last set version " + store.version + ".");
            return store;
        }
    }

    void begin() {
        lock.lock();
        undo = new IdentityHashMap<>();
        undoObjects = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : objects.entrySet()) {
            undoObjects.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmModel o : e.getValue()) {
                List<Field> fs = fields(o.getClass());
                Object[] values = new Object[fs.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fs.get(i), o);
                    if (values[i] instanceof RealmList) undo.put(values[i], ((RealmList<?>) values[i]).toArray());
                }
                undo.put(o, values);
            }
        }
    }

    boolean inTransaction() { return undo != null && lock.isHeldByCurrentThread(); }

    void commit() {
        boolean changed = changedSinceBegin();
        undo = null; undoObjects = null;
        generation++;
        lock.unlock();
        if (changed) for (Registration r : listeners) r.handler.post(() -> notify(r));
    }

    private boolean changedSinceBegin() {
        if (!undoObjects.keySet().equals(objects.keySet())) return true;
        for (Map.Entry<Class<?>, List<RealmModel>> e : objects.entrySet()) {
            List<RealmModel> before = undoObjects.get(e.getKey());
            if (before.size() != e.getValue().size()) return true;
            for (int i = 0; i < before.size(); i++) if (before.get(i) != e.getValue().get(i)) return true;
        }
        for (Map.Entry<Object, Object[]> e : undo.entrySet()) {
            Object o = e.getKey();
            if (o instanceof RealmList) {
                if (!Arrays.equals(((RealmList<?>) o).toArray(), e.getValue())) return true;
                continue;
            }
            List<Field> fs = fields(o.getClass());
            for (int i = 0; i < fs.size(); i++) if (!Objects.equals(get(fs.get(i), o), e.getValue()[i])) return true;
        }
        return false;
    }

    void rollback() {
        for (List<RealmModel> list : objects.values()) for (RealmModel o : list)
            if (!undo.containsKey(o)) { ((RealmObject) o).store = null; ((RealmObject) o).deleted = true; }
        for (Map.Entry<Object, Object[]> e : undo.entrySet()) {
            Object o = e.getKey();
            if (o instanceof RealmList) {
                @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) o;
                list.clear();
                java.util.Collections.addAll(list, e.getValue());
            } else {
                List<Field> fs = fields(o.getClass());
                for (int i = 0; i < fs.size(); i++) set(fs.get(i), o, e.getValue()[i]);
                ((RealmObject) o).store = this;
                ((RealmObject) o).deleted = false;
            }
        }
        objects.clear();
        objects.putAll(undoObjects);
        undo = null; undoObjects = null;
        generation++;
        lock.unlock();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void notify(Registration r) {
        if (!r.realm.isClosed() && r.results.listenerIsRegistered(r.listener))
            ((RealmChangeListener) r.listener).onChange(r.results);
    }

    void checkInTransaction() {
        if (!inTransaction())
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    List<RealmModel> of(Class<?> clazz) { return objects.computeIfAbsent(clazz, c -> new ArrayList<>()); }

    <E extends RealmModel> E add(Class<E> clazz, Object primaryKey, boolean withKey) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (withKey && key == null)
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        if (!withKey && key != null)
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        // A repeated primary key throws IllegalArgumentException here, unlike Realm, which throws
        // RealmPrimaryKeyConstraintException.
        if (withKey && find(clazz, key, primaryKey) != null)
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            if (withKey) set(key, object, primaryKey);
            manage(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /** Stored objects always have their lists, as in Realm. */
    private void manage(RealmModel object) {
        for (Field f : fields(object.getClass())) if (f.getType() == RealmList.class) {
            if (get(f, object) == null) set(f, object, new RealmList<>());
            ((RealmList<?>) get(f, object)).store = this;
        }
        ((RealmObject) object).store = this;
        of(object.getClass()).add(object);
        generation++;
    }

    RealmModel find(Class<?> clazz, Field field, Object value) {
        for (RealmModel o : of(clazz)) if (java.util.Objects.equals(get(field, o), value)) return o;
        return null;
    }

    /** Copies an object and all it links to into this store; update merges by primary key. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copy(E source, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (((RealmObject) source).store == this) return source;
        if (done.containsKey(source)) return (E) done.get(source);
        Class<E> clazz = (Class<E>) source.getClass();
        Field key = primaryKey(clazz);
        E target = key == null ? null : (E) find(clazz, key, get(key, source));
        // Copying onto an existing primary key without update throws IllegalArgumentException
        // here, where Realm throws RealmPrimaryKeyConstraintException.
        if (target != null && !update)
            throw new IllegalArgumentException("Primary key value already exists: " + get(key, source));
        try {
            if (target == null) { target = clazz.getDeclaredConstructor().newInstance(); manage(target); }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
        done.put(source, target);
        for (Field f : fields(clazz)) {
            Object value = get(f, source);
            if (value instanceof RealmModel) value = copy((RealmModel) value, update, done);
            else if (f.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                list.store = this;
                if (value != null) for (Object e : (RealmList<?>) value) list.add(e instanceof RealmModel ? copy((RealmModel) e, update, done) : e);
                value = list;
            }
            set(f, target, value);
        }
        return target;
    }

    /** Removes an object; links to it become null and lists drop it, as in Realm. */
    void remove(RealmModel object) {
        checkInTransaction();
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.store != this) throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        of(object.getClass()).remove(object);
        realmObject.store = null;
        realmObject.deleted = true;
        for (List<RealmModel> list : objects.values()) for (RealmModel o : list) for (Field f : fields(o.getClass())) {
            Object value = get(f, o);
            if (value == object) set(f, o, null);
            else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(e -> e == object);
        }
        generation++;
    }

    // ---- reflection over the model classes ----

    static List<Field> fields(Class<?> clazz) {
        return fieldCache.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass())
                for (Field f : k.getDeclaredFields())
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        f.setAccessible(true);
                        list.add(f);
                    }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static void set(Field f, Object o, Object value) {
        try { f.set(o, value); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
}
