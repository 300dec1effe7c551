/*
 * Exercises the app's Realm models and helpers against a real Realm file under Robolectric. Every
 * write goes through writeTransaction on an io thread, blocking until it commits. Reads that check
 * the results go through the same path. The tests cover merging network models into stored ones,
 * rollback of a failed write, monitor observables firing after writes, the cascade of a trip
 * delete, and the 44-to-45 migration step.
 */
package com.renbevia.repositoriesimpl

import android.app.Application
import android.os.Looper
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.models.TripEventImage
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.delete
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.implementations.MainRealm
import com.renbevia.repositoriesimpl.repositories.implementations.writeTransaction
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isDebug
import com.renbevia.travefycommon.isTesting
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers

/**
 * The Realm rules the jobs rest on, through the app's models and Realm helpers: writes run off the
 * main thread as the app's own write helpers demand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmModelsTest {
    /**
     * Runs writeTransaction on an io thread and blocks until it returns. An exception thrown
     * inside the transaction reaches the caller, which the failed-write test relies on.
     */
    private fun <R> write(func: (Realm) -> R): R =
            Observable.fromCallable { writeTransaction(func) }.subscribeOn(Schedulers.io()).toBlocking().single()

    /**
     * Counting also runs inside write, so it reads on an io thread in the same way as the writes.
     */
    private inline fun <reified T : RealmModel> count() = write { it.where(T::class.java).findAll().size }

    /** Sets the start values once per process, as the app's start does, then empties the database. */
    @Before
    fun setUp() {
        // Reading globalContext fails while it is unset, so these start values are set only once
        // per process.
        if (runCatching { globalContext }.isFailure) {
            globalContext = RuntimeEnvironment.getApplication()
            isDebug = false
            isBeta = false
            isTesting = false
        }
        // The database is set up, then emptied, so each test starts with no objects.
        DatabaseManager.setup(RuntimeEnvironment.getApplication())
        write { it.deleteAll() }
    }

    @Test
    fun mergeWithNetworkKeepsLocalOnlyFieldsAndMatchesUsersById() {
        // The network model is unmanaged. It carries a name and trip key, plus one user with id
        // 70.
        val network = Trip().apply {
            id = 7; name = "Lisbon"; tripKey = "k7"
            tripUsers = RealmList<TripUser>().apply { add(TripUser().apply { id = 70 }) }
        }
        // The stored trip has its own name, keepDownloaded set, and a user with id 71 that the
        // network doesn't know.
        write { realm ->
            realm.createObjectWithPrimaryKey(Trip::class).apply {
                id = 7; name = "Old"; keepDownloaded = true
                tripUsers!!.add(realm.createObjectWithPrimaryKey(TripUser::class).apply { id = 71 })
            }
        }
        write { realm -> realm.findById(Trip::class, 7)!!.mergeWithNetwork(network, realm) }

        write { realm ->
            val trip = realm.findById(Trip::class, 7)!!
            // The name comes from the network, keepDownloaded keeps its local value, and _realmId
            // reads as 1.
            assertEquals("Lisbon", trip.name)
            assertTrue(trip.keepDownloaded)
            assertEquals(1L, trip._realmId)
            // User 71 is gone both from the trip's list and from the table, so the merge replaces
            // users by id instead of appending them.
            assertEquals(listOf(70L), trip.tripUsers!!.map { it.id })
            assertEquals(listOf(70L), realm.where(TripUser::class.java).findAll().map { it.id })
        }
    }

    @Test
    fun anEventWithoutIdeasStillTakesTheNetworksImages() {
        write { realm ->
            realm.createObjectWithPrimaryKey(TripEvent::class).apply { id = 400 }
                .images!!.add(realm.createObject(TripEventImage::class.java).apply { imageUrl = "old.jpg" })
        }
        // The stored event has a local image and the network event has another. The merge must end
        // with only the network's image.
        val network = TripEvent().apply { id = 400; images = RealmList<TripEventImage>().apply { add(TripEventImage().apply { imageUrl = "new.jpg" }) } }
        write { realm -> realm.findById(TripEvent::class, 400)!!.mergeWithNetwork(network, realm) }

        write { realm -> assertEquals(listOf("new.jpg"), realm.findById(TripEvent::class, 400)!!.images!!.map { it.imageUrl }) }
    }

    @Test
    fun aFailedWriteLeavesNothingBehind() {
        // The error is thrown after an object was created inside the transaction.
        val failure = runCatching { write { realm -> realm.createObjectWithPrimaryKey(Trip::class); error("network model broken") } }
        assertEquals("network model broken", failure.exceptionOrNull()?.message)
        // A count of zero shows that the created trip was not committed.
        assertEquals(0, count<Trip>())
    }

    @Test
    fun monitorObservablesEmitAgainAfterAWrite() {
        val trips = mutableListOf<List<String?>>()
        val singles = mutableListOf<String?>()
        // The list observable emits the current result at once, which is empty here, and again on
        // each change.
        MainRealm.mainRealm.where(Trip::class.java).equalTo("tripKey", "k1").monitorAsync().subscribe { trips.add(it.map { it.name }) }
        // The single-object observable emits only once the object exists, so it has no initial
        // emission.
        MainRealm.mainRealm.where(Trip::class.java).equalTo("id", 1L).monitorSingleAsync().subscribe { singles.add(it.name) }

        write { realm -> realm.createObjectWithPrimaryKey(Trip::class).apply { id = 1; tripKey = "k1"; name = "Rome" } }
        // Each idle delivers the change notification of the write before it on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        write { realm -> realm.findById(Trip::class, 1)!!.name = "Roma" }
        shadowOf(Looper.getMainLooper()).idle()

        // The list observable emits empty, then "Rome", then "Roma". The single-object observable
        // emits "Rome", then "Roma".
        assertEquals(listOf(emptyList(), listOf("Rome"), listOf("Roma")), trips)
        assertEquals(listOf("Rome", "Roma"), singles)
    }

    @Test
    fun tripDeleteTakesItsDaysAndUsersButLeavesTheDaysEvents() {
        // Builds a trip with one day, one user and one event on that day, linked in both
        // directions.
        write { realm ->
            val trip = realm.createObjectWithPrimaryKey(Trip::class).apply { id = 3 }
            val day = realm.createObjectWithPrimaryKey(TripDay::class).apply { id = 30; this.trip = trip }
            day.tripEvents!!.add(realm.createObjectWithPrimaryKey(TripEvent::class).apply { id = 300; tripDay = day })
            trip.tripDays!!.add(day)
            trip.tripUsers!!.add(realm.createObjectWithPrimaryKey(TripUser::class).apply { id = 31 })
        }
        // Deleting the trip must remove its days and its users.
        write { realm -> realm.findById(Trip::class, 3)!!.delete() }

        assertEquals(0, count<Trip>())
        assertEquals(0, count<TripDay>())
        assertEquals(0, count<TripUser>())
        // The event itself survives, with its tripDay link now null.
        write { realm -> assertNull(realm.findById(TripEvent::class, 300)!!.tripDay) }
    }

    @Test
    fun openingAnOlderFileRunsTheMigrationStep() {
        // Makes an old file at schema version 44, with a TripReport class that has only a name and
        // one row, "Paris".
        val old = RealmConfiguration.Builder().name("migration.realm").schemaVersion(44).build()
        DynamicRealm.getInstance(old).schema.create("TripReport").addField("name", String::class.java)
        val paris = DynamicRealm.getInstance(old).createObject("TripReport").apply { set("name", "Paris") }

        // Opening the same file at version 45 with Migration runs the step; the realm is closed
        // right away.
        Realm.getInstance(RealmConfiguration.Builder().name("migration.realm").schemaVersion(45).migration(Migration()).build()).close()

        assertEquals("Paris", paris.get<String>("name"))
        // After the step, the existing row keeps its name and reads a null publishingStatus.
        assertNull(paris.get<Int?>("publishingStatus"))
    }
}
