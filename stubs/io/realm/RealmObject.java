// Stand-in for io.realm.RealmObject (Realm Java 10): the base of the app's model classes. An
// object is managed once a Realm created or copied it, and invalid once deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        store.remove(this);
    }

    public final boolean isValid() { return !deleted; }

    public final boolean isManaged() { return store != null; }
}
