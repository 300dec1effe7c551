/*
 * The intent extras are read once in onCreate and passed to the Compose AuthenticationManager,
 * which reports a finished sign-in through finishLogin. finishLogin chooses the home screen from
 * the build flavor and from the LoginResult. launch then starts that screen in a fresh task and
 * finishes this activity. defaultIntent is the way to build an intent carrying the two extras
 * under their private keys.
 */
package com.renbevia.renbevia.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isPro

/**
 * Hosts the Compose sign-in flow (AuthenticationManager) and, once a sign-in completes, opens the
 * flavor's home: Pro builds the Pro navigation, other builds the trip that came with the sign-in,
 * or else the trips list.
 */
class AuthenticationManagerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false.
        val wasAutomatedLogout = intent.getBooleanExtra(EXTRA_ACCIDENTAL_LOGOUT, false)
        // A missing extra reads as null, and then no creep-link sign-in is started.
        val creepLink = intent.getStringExtra(EXTRA_CREEP_LINK)
        setContent {
            AuthenticationManager(
                appFlavor = appFlavor,
                wasAutomatedLogout = wasAutomatedLogout,
                creepLink = creepLink,
                onAuthenticationComplete = ::finishLogin,
            )
        }
    }

    /**
     * This is the only path out of the sign-in flow once it succeeds.
     */
    private fun finishLogin(loginResult: LoginResult) {
        val userId = loginResult.userId
        val tripInfo = loginResult.tripInfo
        // Pro builds always open their navigation, even when the sign-in came with a trip.
        if (appFlavor.isPro) {
            launch(ProNavigationActivity.defaultIntent(this, UserAuthorization(userId)))
        } else if (tripInfo != null) {
            // The trip is stored as the current one before its days open.
            ServiceLocator.tripService.setCurrentTripId(userId, tripInfo.tripId).subscribeOnMainThread(onComplete = {
                val authorization = TripUserAuthorization(userId, tripInfo.tripUserId, tripInfo.tripId)
                launch(TripDaysActivity.defaultIntent(this, authorization, tripInfo.tripId, null))
            })
        } else {
            // A sign-in without a trip opens the trip plans navigation.
            launch(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(userId)))
        }
    }

    /**
     * Clearing the task means Back can't return to the sign-in screen. Calling finish ends this
     * activity as well.
     */
    private fun launch(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val EXTRA_CREEP_LINK = "creepLink"
        /**
         * Carries the skipAutomaticSignIn argument of defaultIntent.
         */
        private const val EXTRA_ACCIDENTAL_LOGOUT = "accidentalLogOut"

        /**
         * creepLink signs in with a creep link as soon as the screen opens. skipAutomaticSignIn
         * is set when the app signed the user out by itself (an expired session or a 401): the
         * screen then tells the user so.
         */
        fun defaultIntent(context: Context, creepLink: String? = null, skipAutomaticSignIn: Boolean = false): Intent {
            val intent = Intent(context, AuthenticationManagerActivity::class.java)
            // When creepLink is null no extra is written, so onCreate reads null.
            if (creepLink != null) {
                intent.putExtra(EXTRA_CREEP_LINK, creepLink)
            }
            intent.putExtra(EXTRA_ACCIDENTAL_LOGOUT, skipAutomaticSignIn)
            // Signing in starts a new task, so screens of the old session can't be reached with
            // Back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
