/*
 * Picks the screen the app opens at launch, then closes itself. onCreate looks up the logged-in
 * user. The pro flavor goes straight to pro navigation or to login, and other flavors check for a
 * Firebase dynamic link. Separately, onStart and onNewIntent start a Branch session whose payload
 * may carry a trip key. Both link paths end in pullTripInfoAndLaunchTrip, which chains startup
 * data, trip and trip-user lookups before choosing a tagged-trip login or the trip days screen.
 * Without a link, handleStartup relies on password authentication, the best trip report, or the
 * last viewed trip key kept in preferences, and every screen is started through launchActivity.
 */
package com.renbevia.renbevia.core

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.hasTaggedPrivateEvents
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.login.LoginActivity
import com.renbevia.renbevia.login.TaggedTripLoginActivity
import com.renbevia.renbevia.login.TaggedTripPresentationMode
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.customTravelAgentWording
import com.renbevia.travefycommon.hasChat
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isTripPlans
import com.renbevia.travefycommon.unwrap
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.safeSubscribe
import io.branch.referral.Branch
import rx.Observable
import org.json.JSONObject

class SplashActivity : BaseActivity(-1) {

    private val userService = ServiceLocator.userService
    private val tripService = ServiceLocator.tripService
    private val aggregateService = ServiceLocator.aggregateService

    /**
     * A Branch error is only logged, and a null payload is ignored, so in both cases this path
     * launches nothing and the flow started in onCreate goes on by itself.
     */
    private fun createBranchSessionBuilder() =
            Branch.sessionBuilder(this).withCallback { branchJson, error ->
                if (null != error) {
                    RenbeviaLog.e("[BranchSDK_Tester] Error building Branch session - ${error.message}")
                } else {
                    branchJson?.run {
                        handleBranchLink(this)
                    }
                }
            }

    private fun handleBranchLink(branchJson: JSONObject?) {
        branchJson?.let {
            if (branchJson.has("tripKey")) {
                val tripKey = branchJson.getString("tripKey")

                // The key must be non-empty and purely alphanumeric: "abc123" passes, "abc-123"
                // does not. A missing or rejected key launches nothing from this path.
                if (tripKey.isNotEmpty() && tripKey.matches(Regex("[A-Za-z0-9]+"))) {
                    // The logged-in user is looked up again so the trip can be opened as that
                    // user. A lookup error sends the user to login, which also starts a logout.
                    userService.appStartupOnlyFindLoggedInAsync().subscribeOnMainThread(
                            { user ->
                                val trackingToken = if (it.has("trackingToken")) {
                                    it.getString("trackingToken")
                                } else null

                                pullTripInfoAndLaunchTrip(tripKey, trackingToken, user?.id)
                            },
                            { redirectToProperLoginScreen() })
                }
            }
        }
    }

    /**
     * Fallback after a failed link: trip plans navigation, with a user authorization only when
     * someone is logged in and a null authorization otherwise.
     */
    private fun handleDeepLinkFailure(userId: Long?) {
        val authorization = userId?.let { UserAuthorization(it) }
        launchActivity(TripPlansNavigationActivity.defaultIntent(this, authorization))
    }

    private fun handleFirebaseDynamicLink(link: Uri, userId: Long?) {
        // A link with no last path segment is ignored and no screen is launched. The "tu" query
        // parameter is passed on as the tracking token.
        link.lastPathSegment?.let {
            //Use a regex to determine if the last path is or isn't a trip key
            if (it.matches(Regex("[A-Za-z0-9]+"))) {
                pullTripInfoAndLaunchTrip(it, link.getQueryParameter("tu"), userId)
            } else {
                AlertDialog.Builder(this, R.style.AlertDialogStyle)
                        .setTitle("No Associated Trip")
                        .setMessage("The link you clicked doesn't have an associated trip. Please contact your ${appFlavor.customTravelAgentWording} for assistance.")
                        .setPositiveButton("OK") { _, _ ->
                            handleDeepLinkFailure(userId)
                        }
                        .show()
            }
        }
    }

    private fun handleProStartup(userId: Long?) {
        // Called only for the pro flavor, so in practice the user id decides it: logged-in users
        // get pro navigation and everyone else goes to login.
        if (userId != null && appFlavor == AppFlavor.RENBEVIA_PRO) {
            launchActivity(ProNavigationActivity.defaultIntent(this, UserAuthorization(userId)))
        } else {
            redirectToProperLoginScreen()
        }
    }

    private fun handleStartup(userId: Long?) {
        if (userId != null) {
            // A stored user who is not authenticated with a password goes to login, where the
            // session is also logged out.
            if (!userService.isAuthenticatedWithPassword(userId)) {
                redirectToProperLoginScreen()
                return
            }

            val bestTripReport = unwrap(tripService.appStartupOnlyGetBestTripReport(userId)).unwrapped

            // With no best trip report the user lands on trip plans navigation. Otherwise the
            // report and its trip user id build a TripUserAuthorization for the trip days screen.
            if (bestTripReport == null) {
                launchActivity(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(userId)))
            } else {
                val (tripReport, tripUserId) = bestTripReport
                val authorization = TripUserAuthorization(userId, tripUserId, tripReport.id!!)
                launchActivity(TripDaysActivity.defaultIntent(this, authorization, tripReport.id!!, null))
            }
        } else {
            // When logged out, the key saved by startTripDaysActivity is reused, but only in the
            // trip plans flavor and only if a cached trip exists for it. Every other case falls
            // through to login.
            val key = PreferenceManager.getDefaultSharedPreferences(context!!).getString("LastViewedTripKey", null)
            if (key != null && appFlavor.isTripPlans) {
                val authorization = TripKeyAuthorization(key, null)
                val cachedTrip = tripService.appStartupOnlyGetBestTripKeyTrip(key)
                    if (cachedTrip != null) {
                    //Trips with tagged private events go through the tagged trip login
                    if (cachedTrip.hasTaggedPrivateEvents()) {
                        launchActivity(TaggedTripLoginActivity.defaultIntent(this, TaggedTripPresentationMode.TAGGEDTRIP,
                            authorization, cachedTrip.id, null))

                    } else {
                        launchActivity(TripDaysActivity.defaultIntent(this, authorization, cachedTrip.id!!, null))
                    }
                    return
                }
            }
            redirectToProperLoginScreen()
        }
    }

    /**
     * Finishing right after starting the next screen keeps this activity off the back stack.
     */
    fun launchActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * The steps run in order: the startup data is requested first, then the trip, then the
     * viewer's trip user id. The result is a Triple of trip, viewer id and trip user id, and the
     * last two are null when nobody is logged in.
     */
    fun pullTripInfoAndLaunchTrip(tripKey: String, trackingToken: String?, loggedInUserId: Long?) {
        val authorization = TripKeyAuthorization(tripKey, loggedInUserId)

        val tripLoader = aggregateService.appStartupData(authorization, appFlavor.hasChat, true, true, trackingToken)
                .observeOnMainThread()
                .flatMap {
                    // The startup data emission itself is discarded; it only has to complete
                    // before the trip is read.
                    tripService.getTrip(authorization).map { Pair(it, authorization) }
                }.flatMap {
                    val trip = it.first
                    val userId = it.second.userId
                    if (userId != null) {
                        // Here the trip user id may still come back null when the logged-in viewer
                        // does not belong to the trip, which the check below relies on.
                        tripService.getTripUserIdAsync(trip.id!!, userId).map { Triple(trip, userId, it) }
                    } else {
                        Observable.just(Triple<Trip, Long?, Long?>(trip, null, null))
                    }
                }

        tripLoader
                .subscribeOnMainThread(
                        { tripAuthTriple ->
                            val viewingAs = tripAuthTriple.second
                            val trip = tripAuthTriple.first
                            val tripUserId = tripAuthTriple.third

                            // Trips with tagged private events, where the viewer has no trip user
                            // id and the trip is not assignable to a member, go through the tagged
                            // trip login. A logged-in viewer gets the TAGGEDTRIPLOGOUT mode and an
                            // anonymous viewer gets TAGGEDTRIP.
                            if (trip.hasTaggedPrivateEvents() && tripUserId == null && !trip.isAssignableToTripMember) {
                                val tripId = trip.id
                                val keyAuthorization = TripKeyAuthorization(tripKey, viewingAs)
                                if (viewingAs != null) {
                                    val intent = TaggedTripLoginActivity.defaultIntent(
                                        this,
                                        TaggedTripPresentationMode.TAGGEDTRIPLOGOUT,
                                        keyAuthorization,
                                        tripId,
                                        null
                                    )

                                    launchActivity(intent)
                                } else {
                                    val intent = TaggedTripLoginActivity.defaultIntent(
                                        this,
                                        TaggedTripPresentationMode.TAGGEDTRIP,
                                        keyAuthorization,
                                        tripId,
                                        null
                                    )

                                    launchActivity(intent)
                                }
                                return@subscribeOnMainThread
                            }

                            // For example, viewer 5 with trip user id 9 gives
                            // TripUserAuthorization(5, 9, trip.id). If the trip user id is null, a
                            // key authorization is used that still carries viewer 5.
                            val authorization = if (viewingAs != null && tripUserId != null) {
                                TripUserAuthorization(viewingAs, tripUserId, trip.id!!)
                            } else {
                                TripKeyAuthorization(tripKey, viewingAs)
                            }

                            startTripDaysActivity(authorization, trip.id!!, tripKey)
                        },
                        {
                            // No dialog is shown once the activity is finishing, for example after
                            // another path has already launched a screen.
                            if (!this.isFinishing) {
                                AlertDialog.Builder(this, R.style.AlertDialogStyle)
                                        .setTitle("Error Loading Your Trip")
                                        .setMessage("There was a problem loading your trip. Check your connection and try again.")
                                        .setPositiveButton("OK") { _, _ -> handleDeepLinkFailure(loggedInUserId) }
                                        .show()
                            }
                        })
    }

    private fun redirectToProperLoginScreen() {
        // Logout is started without waiting, so a stale session is cleared while the
        // authentication screen (the personal flavor's login screen) opens.
        userService.logout().safeSubscribe()
        // The personal flavor opens its own login screen and every other flavor opens the
        // authentication manager.
        launchActivity(if (appFlavor == AppFlavor.RENBEVIA_PERSONAL) LoginActivity.defaultIntent(context!!) else AuthenticationManagerActivity.defaultIntent(context!!))
    }

    private fun setupFirebaseDynamicLinks(userId: Long?) {
        // Reads any dynamic link from the launch intent. Success without a link falls back to
        // normal startup, and a failure shows an error whose OK button leads to trip plans
        // navigation.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                //Open the dynamic link
                val deepLink = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    handleFirebaseDynamicLink(deepLink, userId)
                } else {
                    handleStartup(userId)
                }
            }.addOnFailureListener { e ->
                AlertDialog.Builder(this, R.style.AlertDialogStyle)
                    .setTitle("Error Loading Your Trip")
                    .setMessage("There was a problem loading your trip. Check your connection and try again.")
                    .setPositiveButton("OK") { _, _ -> handleDeepLinkFailure(userId) }
                    .show()

                RenbeviaLog.e("Failed to open dynamic link: " + e.localizedMessage)
            }
    }

    fun startTripDaysActivity(authorization: TripAuthorization, tripId: Long, tripKey: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = preferences.edit()!!

        // The key is saved before launching so handleStartup can reopen this trip on a later
        // logged-out start. A null tripKey stores null.
        editor.putString("LastViewedTripKey", tripKey)
        editor.apply()

        // Only a TripUserAuthorization supplies a user id, so key-based access records the current
        // trip with a null user.
        val userId = (authorization as? TripUserAuthorization)?.userId

        // The trip days screen starts only after the current trip id is stored. CLEAR_TASK with
        // NEW_TASK clears any existing task so the trip screen becomes its root.
        tripService.setCurrentTripId(userId, tripId).subscribeOnLifecycle(onCompleted = {
            val intent = TripDaysActivity.defaultIntent(context!!, authorization, tripId, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            launchActivity(intent)
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The user lookup decides the route. If it fails, the app goes to login instead of
        // guessing a flavor route.
        userService.appStartupOnlyFindLoggedInAsync().subscribeOnMainThread(
                { user: User? ->
                    val userId = user?.id

                    when (appFlavor) {
                        AppFlavor.RENBEVIA_PRO -> handleProStartup(userId)
                        else -> setupFirebaseDynamicLinks(userId)
                    }

                },
                { redirectToProperLoginScreen() }
        )

    }

    //Re-initializes the Branch session when the new intent forces a new session
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later getIntent calls, including the one in onStart, see the
        // new intent's data.
        setIntent(intent)
        // Branch is re-initialised only when the new intent explicitly sets
        // branch_force_new_session to true.
        if (null != intent && intent.hasExtra("branch_force_new_session") &&
                intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            val branchSessionBuilder = createBranchSessionBuilder()
            branchSessionBuilder.reInit()
        }
    }

    override fun onStart() {
        super.onStart()
        // For non-pro flavors, the Branch session starts from the intent's data on every start. It
        // runs alongside the dynamic link lookup begun in onCreate.
        if (!appFlavor.isPro) {
            val branchSessionBuilder = createBranchSessionBuilder()
            branchSessionBuilder.withData(intent.data)
            branchSessionBuilder.init()
        }
    }
}
