/*
 * Checks the common package's process-wide values against the Application and resources that
 * Robolectric loads: the flavor read from the package id, the base URL, the once-only start values
 * and each flavor's travel agent wording.
 */
package com.renbevia.travefycommon

import android.app.Application
import com.renbevia.renbevia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The process-wide rules of the common package, on the app's resources and package id as Robolectric
 * loads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonRulesTest {
    /**
     * Kept in the companion, so it outlives the new test instance that JUnit makes for each
     * method.
     */
    companion object {
        private var started = false
    }

    /** Sets the start values once per process, as the app's start does. */
    @Before
    fun start() {
        // Without this return, every test after the first would throw here, since each start value
        // may be assigned only once.
        if (started) return
        started = true
        globalContext = RuntimeEnvironment.getApplication()
        isDebug = false
        isBeta = false
        isTesting = false
    }

    @Test
    fun resourcesLoadAndTheFlavorComesFromThePackageId() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.renbevia.tripplans", app.packageName)
        assertTrue(app.getString(R.string.app_name).isNotBlank())
        assertEquals(AppFlavor.RENBEVIA_TRIP_PLANS, appFlavor)
        assertTrue(appFlavor.isTripPlans)
        assertFalse(appFlavor.isPro)
        assertFalse(appFlavor.isWhiteLabelTripPlans)
        assertTrue(AppFlavor.RENBEVIA_PRO.isPro)
    }

    @Test
    fun baseUrlIsTheFlavorsHostWhenNotDebugTestingOrBeta() {
        setHostOverride("https://stage.sample.example/")
        assertEquals("https://stage.sample.example/", hostOverride)
        // A stored host counts only in beta builds.
        assertEquals(ProdUrl, baseUrl)
        // Cleared so the stored host does not carry over into other tests.
        setHostOverride(null)
        assertNull(hostOverride)
    }

    @Test
    fun startValuesAreSetOnlyOnce() {
        // isDebug was already set by start(), so this assignment throws and the value stays false.
        val error = assertThrows(IllegalStateException::class.java) { isDebug = true }
        assertEquals("Must only be set once", error.message)
        assertFalse(isDebug)
    }

    @Test
    fun travelAgentWordingFitsInASentence() {
        AppFlavor.values().forEach {
            assertEquals(it.name, it.customTravelAgentWording.trim(), it.customTravelAgentWording)
        }
        assertEquals("personal travel planner", AppFlavor.OWT_TRIP_PLANS.customTravelAgentWording)
    }
}
