/*
 * Hosts a trip's days and handles leaving the trip. It reads the optional viewed-as user id from
 * its intent, runs the base setup, and in non-Pro builds registers for push and may show the
 * rating prompt. A ViewingAsTripUserIdChanged event relaunches it with the new id. Up goes to the
 * trips list in TripPlans builds, otherwise to Pro navigation or back.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isTripPlans

/**
 * An activity displaying all days in a [Trip].
 */

class TripDaysActivity : TripAuthenticatedActivity(R.layout.trip_days_activity), ViewableAsTripUser {
  override var viewingAsTripUserId: Long? = null

  override val showChat: Boolean = true

  companion object {
    fun defaultIntent(
      context: Context, tripAuthorization: TripAuthorization, tripId: Long,
      viewingAsTripUserId: Long?): Intent {
      val intent = Intent(context, TripDaysActivity::class.java)
      intent.putExtra("tripAuthorization", tripAuthorization)
      intent.putExtra("tripId", tripId)
      intent.putExtra("viewingAsTripUserId", viewingAsTripUserId)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // A missing extra reads as -1 and is mapped to null, so a real id of -1 would also become
    // null; this runs before super.onCreate so the value is already set during the base setup.
    viewingAsTripUserId = intent.getLongExtra("viewingAsTripUserId", -1)
    if (viewingAsTripUserId == -1L) {
      viewingAsTripUserId = null
    }
    super.onCreate(savedInstanceState)
    // The base onCreate may have finished the activity; the rest of the setup is then skipped.
    if (isFinishing) {
      return
    }

    if (!appFlavor.isPro) {
      registerForPushNotifications()
      hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this)
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    subscribeOnLifecycle(RxBus.listen(ViewingAsTripUserIdChanged::class.java)) {
      // After a 100 ms delay the activity restarts itself with the new viewed-as id, keeping the
      // same authorization and trip, and closes this instance.
      Handler().postDelayed ({
        startActivity(defaultIntent(this, tripAuthorization, tripId, it.viewingAsTripUserId))
        finish()
      }, 100)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      if (appFlavor.isTripPlans) {
        goToTripsList()
      } else {
        // Only a TripUserAuthorization is handled here; for any other type Up does nothing, yet
        // the event is still reported as consumed.
        when (val tripAuthorization = tripAuthorization) {
          is TripUserAuthorization -> {
            // As task root there is no screen to go back to, so Pro navigation is opened for the
            // user without finishing this one; userId!! throws if it is null.
            if (isTaskRoot()) {
              run {
                startActivity(
                  ProNavigationActivity.defaultIntent(
                    this,
                    UserAuthorization(userId!!)
                  )
                )
              }
            } else {
              finish()
            }
          }
        }
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  fun goToTripsList() {
    // Starts the trips list when this is the task root, otherwise finishes so the earlier screen
    // shows.
    fun navigateToTripsList(activity: TripDaysActivity, authorization: UserAuthorization?): Unit {
      if (activity.isTaskRoot())
        activity.startActivity(TripPlansNavigationActivity.defaultIntent(activity, authorization))
      else
        activity.finish()
    }

    when (tripAuthorization) {
      is TripUserAuthorization ->
        navigateToTripsList(this, UserAuthorization((tripAuthorization as TripUserAuthorization).userId))

      is TripKeyAuthorization -> {
        // The logged-in user is looked up asynchronously; with no user, the trips list opens with
        // a null authorization.
        userService.appStartupOnlyFindLoggedInAsync()
          .subscribeOnMainThread({ user ->
            val authorization = user?.let {
              UserAuthorization(user.id!!)
            }
            navigateToTripsList(this, authorization)
          })
      }
    }
  }
}
