// Stand-in for io.realm.RealmSchema (Realm Java 10): the classes of a Realm file, as a migration
// sees and changes them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) { return classes.get(className); }

    public Set<RealmObjectSchema> getAll() { return new LinkedHashSet<>(classes.values()); }

    public boolean contains(String className) { return classes.containsKey(className); }

    /**
     * An empty or null class name is stored here, unlike Realm, which throws
     * IllegalArgumentException for it.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        if (classes.containsKey(newClassName)) throw new IllegalArgumentException(newClassName + " cannot be used as the new class name since it already exists");
        RealmObjectSchema schema = classes.remove(oldClassName);
        if (schema == null) throw new IllegalArgumentException(oldClassName + " doesn't exist in this Realm.");
        schema.className = newClassName;
        classes.put(newClassName, schema);
        return schema;
    }
}
