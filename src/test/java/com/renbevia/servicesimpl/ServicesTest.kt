/*
 * Runs one user session through ServiceLocator's services against StandInServer, which is started
 * and stopped around each test. The steps depend on their order: the refresh and the profile save
 * run as user 102 after login, and logout must then clear the logged-in user that login stored.
 */
package com.renbevia.servicesimpl

import com.renbevia.await
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.io.File
import java.net.URL

/**
 * The session, trip list and profile save that the screens rest on, through ServiceLocator
 * against the REST stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signInTripReportsAndSignOut() {
        // single() requires exactly one emitted login result; the third argument is passed as
        // null.
        val login = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single()
        assertEquals(102L, login.userId)
        assertEquals(102L, ServiceLocator.userService.appStartupOnlyFindLoggedIn()?.id)
        assertTrue(ServiceLocator.userService.isAuthenticatedWithPassword(102))

        // Refreshing fills the store, and the monitor emits what the server sent.
        val reports = ServiceLocator.tripService.monitorTripReports(102)
        assertEquals(emptyList<Long>(), reports.first().await().single().map { it.id })
        ServiceLocator.tripService.refreshTripReports(UserAuthorization(102)).await()
        assertEquals(listOf(1001L), reports.first().await().single().map { it.id })

        // Saving with a local image uploads it; the stored user has the new name and the image's URL.
        val image = File.createTempFile("profile", ".png").apply { deleteOnExit(); writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 0, -1)) }
        ServiceLocator.userService.saveUser(UserAuthorization(102), "Frankie Renamed", "friend@example.com", image.path).await()
        val saved = ServiceLocator.userService.monitorUserAsync(102).first().await().single()!!
        assertEquals("Frankie Renamed", saved.fullName)
        // Reading imageUrl back byte for byte shows that the uploaded file itself reached the
        // server, not only its local path.
        assertArrayEquals(image.readBytes(), URL(saved.imageUrl).readBytes())

        ServiceLocator.userService.logout().await()
        assertNull(ServiceLocator.userService.appStartupOnlyFindLoggedIn())
    }
}
