// Stand-in for io.realm.RealmAsyncTask (Realm Java 10): a running executeTransactionAsync.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
