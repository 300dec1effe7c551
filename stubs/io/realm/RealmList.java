// Stand-in for io.realm.RealmList (Realm Java 10): a list of model objects held by a field.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public class RealmList<E> extends ArrayList<E> {
    /** The store of the object that holds this list, or null while that object is unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    /** Adding an unmanaged object to a managed list copies it into the Realm, as in Realm. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean add(E e) {
        if (store != null && e instanceof RealmObject && !((RealmObject) e).isManaged())
            e = (E) store.copy((RealmModel) e, false, new IdentityHashMap<>());
        return super.add(e);
    }

    /** Deletes every object of the list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (Object o : toArray()) if (o instanceof RealmObject) ((RealmObject) o).deleteFromRealm();
        clear();
        return true;
    }
}
