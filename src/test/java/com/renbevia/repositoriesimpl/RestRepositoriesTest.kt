/*
 * Drives the repositories over HTTP against StandInServer, which is started before and stopped
 * after each test, and checks what they leave in the Realm store behind MainRealm.mainRealm. The
 * single test runs in order on shared state: first a refused call with an unknown token, then a
 * sign-in whose session the search, the trip startup data and the member refreshes run under. It
 * ends by checking the realmGson adapters for int arrays, string arrays and dates.
 */
package com.renbevia.repositoriesimpl

import com.renbevia.await
import com.renbevia.repositoriesimpl.models.RealmIntArray
import com.renbevia.repositoriesimpl.models.RealmStringArray
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripMember
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.repositories.implementations.MainRealm
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.params.TripReportSortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.util.Date

/**
 * The repositories against the REST stand-in at the app's own base URL, and realmGson's adapters.
 */
@RunWith(RobolectricTestRunner::class)
class RestRepositoriesTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /**
     * Every search runs as UserAuthorization(201) sorted by name; only the search text varies
     * between calls.
     */
    private fun search(text: String?) = RepositoryLocator.tripReportRepository.refreshTripReportSearchResults(
        UserAuthorization(201), 0, text, TripReportSortOrder.Name, true, null, null, null, null, null, null)

    @Test
    fun answersAreStoredAndRefusalsPublished() {
        // A token the server doesn't know is refused, and the refusal reaches RxBus.
        val published = mutableListOf<RenbeviaNetworkException>()
        // Subscribed before the request, so the refusal that is published while the call fails
        // lands in published.
        RxBus.listen(RenbeviaNetworkException::class.java).subscribe { published += it }
        HttpClient.setToken("not-a-token")
        // Either exception type is accepted, as long as it carries 401.
        try {
            search(null).await()
            // fail throws an AssertionError, which neither catch below handles, so an accepted
            // token fails the test.
            fail("a wrong token was accepted")
        } catch (e: RenbeviaNetworkException) {
            assertEquals(HttpStatusCode.Unauthorized, e.statusCode)
        } catch (e: retrofit2.adapter.rxjava.HttpException) {
            assertEquals(401, e.code())
        }
        assertEquals(listOf(HttpStatusCode.Unauthorized), published.map { it.statusCode })

        // Signed in, the search sends its query and only the matching report is stored.
        RepositoryLocator.userRepository.login("pro@example.com", "ProAgent1!").await()
        val meta = search("kyoto").await().single()
        assertEquals(1, meta.searchTotal)
        val realm = MainRealm.mainRealm
        // The whole stored list is compared, so any extra report fails here, such as one stored by
        // an unfiltered search.
        assertEquals(listOf("Kyoto in Spring"), realm.where(TripReport::class.java).findAll().map { it.name })

        // A trip's startup data stores the trip with its days.
        RepositoryLocator.aggregateRepository.appStartupData(TripUserAuthorization(201, 5004, 1002), false, true, true, null).await()
        val trip = realm.where(Trip::class.java).equalTo("id", 1002L).findFirst()!!
        assertTrue(trip.tripDays!!.isNotEmpty())
        assertTrue(trip.tripDays!!.all { it.tripId == 1002L })

        // Refreshing one trip's members keeps the members stored for another trip.
        RepositoryLocator.tripMemberRepository.refreshTripMembers(1001).await()
        RepositoryLocator.tripMemberRepository.refreshTripMembers(1002).await()
        // This is checked after refreshing 1002. If that refresh had replaced every stored member
        // rather than just trip 1002's, none would be left for 1001.
        assertTrue(realm.where(TripMember::class.java).equalTo("tripId", 1001L).findAll().isNotEmpty())

        // realmGson: arrays join their items and skip nulls; the epoch date means no date.
        assertEquals("3,4", realmGson.fromJson("[3,null,4]", RealmIntArray::class.java).joinedInts)
        assertEquals("a b,,,,c", realmGson.fromJson("[\"a b\",\"c\"]", RealmStringArray::class.java).joinedStrings)
        assertEquals("\"2026-03-10T08:30:00.000\"", realmGson.toJson(Date(1773131400000)))
        assertEquals(Date(1773131400000), realmGson.fromJson("\"2026-03-10T08:30:00.000\"", Date::class.java))
        // A value at the epoch reads back as null rather than as a Date.
        assertNull(realmGson.fromJson("\"1970-01-01T00:00:00.000\"", Date::class.java))
    }
}
