// Stand-in for io.realm.Realm (Realm Java 10), whose native library exists only for Android
// devices: the members the app calls, over the in-memory RealmStore of the configuration.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.IdentityHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm implements Closeable {
    private static final ExecutorService asyncWrites = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async-transactions");
        t.setDaemon(true);
        return t;
    });
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    /** Where change listeners of this instance are called: its thread's Looper, if it has one. */
    final Handler handler;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration, true);
        this.handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess { void onSuccess(); }

        interface OnError { void onError(Throwable error); }
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Both getters build a new instance on every call. Realm instead returns the calling thread's
     * cached instance and counts references, closing it only once every get is matched by a close.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) { configuration = defaultConfiguration; }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (store.inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.rollback();
            throw e;
        }
        store.commit();
    }

    /**
     * Runs the transaction on a background thread with a Realm of its own; the callbacks come back
     * on this thread's Looper.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        if (handler == null) throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction callback cannot be invoked.");
        Future<?> future = asyncWrites.submit(() -> {
            Throwable failure = null;
            try (Realm background = new Realm(configuration)) {
                background.executeTransaction(transaction);
            } catch (Throwable t) {
                failure = t;
            }
            Throwable error = failure;
            handler.post(() -> {
                if (error == null) { if (onSuccess != null) onSuccess.onSuccess(); }
                else if (onError != null) onError.onError(error);
            });
        });
        return new RealmAsyncTask() {
            @Override public void cancel() { future.cancel(true); }
            @Override public boolean isCancelled() { return future.isCancelled(); }
        };
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.add(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.add(clazz, primaryKeyValue, true);
    }

    /** Copies the object and everything it links to; the copy is the stored one. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        for (RealmModel o : store.of(clazz).toArray(new RealmModel[0])) store.remove(o);
    }

    public void deleteAll() {
        store.checkInTransaction();
        for (java.util.List<RealmModel> list : store.objects.values())
            for (RealmModel o : list) { ((RealmObject) o).store = null; ((RealmObject) o).deleted = true; }
        store.objects.clear();
        store.generation++;
    }

    public boolean isClosed() { return closed; }

    @Override
    public void close() {
        closed = true;
        store.listeners.removeIf(r -> r.realm == this);
    }

    /**
     * Only closing is checked here. Realm also throws IllegalStateException when an instance, or
     * an object or query from it, is used on a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }
}
