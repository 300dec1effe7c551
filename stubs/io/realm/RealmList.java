// Stand-in for io.realm.RealmList (Realm Java 10): a list of model objects held by a field.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** Deletes every object of the list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (Object o : toArray()) if (o instanceof RealmObject) ((RealmObject) o).deleteFromRealm();
        clear();
        return true;
    }
}
