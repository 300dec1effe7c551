// Stand-in for io.realm.RealmResults (Realm Java 10): the live results of a query. They run the
// query again once the Realm has changed, and tell their listeners after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Supplier<List<E>> query;
    private final List<RealmChangeListener<RealmResults<E>>> changeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private List<E> rows;
    private long generation = -1;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    private synchronized List<E> rows() {
        long now = realm.store.generation;
        if (rows == null || generation != now) { generation = now; rows = query.get(); }
        return rows;
    }

    @Override public E get(int index) { return rows().get(index); }

    @Override public int size() { return rows().size(); }

    /** Iterates over the results as they are now, whatever is written meanwhile. */
    @Override public Iterator<E> iterator() { return new ArrayList<>(rows()).iterator(); }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> all = new ArrayList<>(rows());
        for (E o : all) ((RealmObject) o).deleteFromRealm();
        return !all.isEmpty();
    }

    /**
     * A null listener is accepted and stored here, unlike Realm, which throws
     * IllegalArgumentException for it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        if (realm.handler == null) throw new IllegalStateException("Listeners cannot be used on current thread: the thread has no Looper.");
        changeListeners.add(listener);
        realm.store.listeners.add(new RealmStore.Registration(realm, realm.handler, this, listener));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        changeListeners.remove(listener);
        realm.store.listeners.removeIf(r -> r.listener == listener);
    }

    boolean listenerIsRegistered(RealmChangeListener<?> listener) { return changeListeners.contains(listener); }
}
