// Stand-in for io.realm.RealmMigration (Realm Java 10): called when a Realm file is opened with a
// newer schema version than it has.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
