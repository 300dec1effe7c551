// Stand-in for io.realm.DynamicRealm (Realm Java 10): the untyped view of a Realm file that a
// migration gets, with the file's schema and its objects by class name.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) { this.store = store; }

    /** Opens the file without migrating it; a new file starts at the configuration's version. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.open(configuration, false));
    }

    public RealmSchema getSchema() { return store.schema; }

    public DynamicRealmObject createObject(String className) {
        RealmObjectSchema schema = store.schema.get(className);
        if (schema == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return schema.newRow();
    }

    public void close() {
    }
}
