/*
 * Runs the sign-in flow by putting one fragment at a time into the fragment container as the
 * screen state changes, then sends the user to a single trip or to a trips list once signed in.
 * The fragments report back through the LoginActivityCallbacks overrides, which mostly lead to
 * setCurrentState or finishLogin. onCreate reads the trip authorization, trip id, creep link and
 * accidental-logout flag from the launching intent. Only on a fresh start does it show the sign-in
 * screen and try the creep-link login. Before a trip opens, its id is saved as the current trip
 * through the trip service, and navigation waits for that call to finish.
 */
package com.renbevia.renbevia.login

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.admin.AdminFragment
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.progressDialogTheme
import com.renbevia.renbevia.core.extensions.rootView
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.extractUUIDs
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isWhiteLabelTripPlans
import java.lang.ref.WeakReference
import java.util.Random

class OldLoginActivity : BaseActivity(R.layout.activity_login), LoginActivityCallbacks {

    private val authService = ServiceLocator.getAuthenticationService()
    private val tripService = ServiceLocator.getTripService()
    /**
     * Holds the state last passed to setCurrentState; it starts at StateLogin, which matches the
     * fragment shown on a fresh start.
     */
    private var currentState: ScreenState = ScreenState.StateLogin
    private val mainView by bindView<ConstraintLayout>(R.id.mainView)

    /**
     * Held weakly so that a sign-in fragment that has been replaced is not kept in memory by this
     * activity.
     */
    private var signInInteractor: WeakReference<SignInInteractor>? = null

    /**
     * Set from the "tripId" extra in onCreate; it stays null when that extra is missing.
     */
    override var tripId: Long? = null
    override var tripAuthorization: TripAuthorization? = null

    override var shouldChangeStatusBarTextColor = false

    /**
     * Signs in with a uuid and trip code taken from a creep link and shows a progress dialog while
     * the request runs. A result with both a trip id and a trip user id opens that trip; any other
     * result opens the trip plans list, whatever the app flavor.
     */
    private fun loginWithCreepStuff(uuid: String, tripCode: String) {
        val loadingDialog = ProgressDialog.show(
            progressDialogTheme(),
            null,
            "Signing you in to your trip"
        )

        authService.loginCreep(
            uuid,
            tripCode
        ).subscribeOnMainThread({ loginResult ->
            val respUserId = loginResult.userId
            val respTripId = loginResult.tripInfo?.tripId
            val respTripUserId = loginResult.tripInfo?.tripUserId

            if (respTripId != null && respTripUserId != null) {
                // The current trip is stored before TripDaysActivity starts, so the next screen
                // sees it; if this call fails, the user is shown a message.
                tripService.setCurrentTripId(respUserId, respTripId)
                    .subscribeOnMainThread(onComplete = {
                        val authorization = TripUserAuthorization(respUserId, respTripUserId, respTripId)
                        startActivity(TripDaysActivity.defaultIntent(this, authorization, respTripId, null))
                        finish()
                    }, onError = {
                        rootView?.snack("Failed to sign in. Make sure your creep link was correct.")
                    })
            } else {
                startActivity(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(respUserId)))
                finish()
            }
        }, {
            // The dialog is closed here and also in the last callback, so it goes away when the
            // request fails as well.
            rootView?.snack("Failed to sign in. Make sure your creep link was correct.")
            loadingDialog.dismiss()
        }, { loadingDialog.dismiss() })
    }

    /**
     * Records the state and replaces the fragment container with the matching fragment. Screens
     * that move forward slide in from the right, and the sign-in and logout screens slide in from
     * the left.
     */
    private fun setCurrentState(state: ScreenState, data: Any? = null) {
        currentState = state

        val transaction = supportFragmentManager.beginTransaction()
        if (state == ScreenState.StateForgotPassword) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, ForgotPasswordFragment.newInstance())
        } else if (state == ScreenState.StateLogin) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            val signInFragment = SignInFragment.newInstance()
            signInInteractor = WeakReference(signInFragment)
            transaction.replace(R.id.fragmentContainer, signInFragment)
        } else if (state == ScreenState.StateCreateAccount) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, CreateAccountFragment.newInstance())
        } else if (state == ScreenState.StateLogout) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            transaction.replace(R.id.fragmentContainer, LogOutTaggedTripFragment.newInstance())
        } else if (state == ScreenState.StateMFA) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, MFAFragment.newInstance())
        } else if (state is ScreenState.StateResetPassword) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, ResetPasswordFragment.newInstance(state.username))
        } else if (state == ScreenState.StateEmailVerification) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, EmailVerificationFragment.newInstance())
        } else if (state == ScreenState.StateConfirmSignUp) {
            // Without LogInInfo data the method returns before commit, so the fragment on screen
            // stays as it was.
            val signUpInfo = data as? LogInInfo ?: return
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.replace(R.id.fragmentContainer, EmailVerificationFragment.newInstance(true, signUpInfo))
        }
        transaction.commit()
    }

    private fun startTripDaysActivity(userId: Long, tripId: Long, tripUserId: Long) {
        val authorization = TripUserAuthorization(userId, tripUserId, tripId)
        val intent = TripDaysActivity.defaultIntent(context!!, authorization, tripId, null)
        // Clearing the task and starting a new one takes the login screen off the back stack, so
        // Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun startTripsActivity(userId: Long) {
        val intent = when {
            // Pro builds go to the pro navigation screen, and every other flavor goes to the trip
            // plans list.
            appFlavor.isPro -> ProNavigationActivity.defaultIntent(this, UserAuthorization(userId))
            else -> TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(userId))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
        finish()
    }

    /**
     * White-label trip plans flavors keep the layout background, except the OWT flavor, which gets
     * a solid color. Every other flavor picks one of three drawable backgrounds at random.
     */
    private fun toggleThingsForPresentationMode() {
        if (appFlavor.isWhiteLabelTripPlans) {
            if (appFlavor == AppFlavor.OWT_TRIP_PLANS) {
                mainView.setBackgroundResource(R.color.owtBlue)
            }
        } else {
            val random = Random()
            // nextInt(3) gives 0 to 2, so number runs from 1 to 3, which names "background1"
            // through "background3".
            val number = random.nextInt(3) + 1
            val resourceName = "background$number"
            val resourceId = resources.getIdentifier(resourceName, "drawable", this.packageName)
            mainView.background = ContextCompat.getDrawable(this, resourceId)
        }
    }

    /**
     * Called when a sign-in completes. Pro builds always go to the trips screen and ignore any
     * trip info. In other builds, a result with trip info sets that trip as current before opening
     * its days, and a result without trip info goes to the trips list.
     */
    override fun finishLogin(loginResult: LoginResult) {
        if (appFlavor.isPro) {
            startTripsActivity(loginResult.userId)
            return
        }

        val tripInfo = loginResult.tripInfo
        if (tripInfo != null) {
            val userId = loginResult.userId
            val tripId = tripInfo.tripId
            val tripUserId = tripInfo.tripUserId
            // Bound to the lifecycle so navigation is not started after this activity is gone; a
            // failure leaves the user here with a message.
            tripService.setCurrentTripId(userId, tripId).subscribeOnLifecycle(onCompleted = { startTripDaysActivity(userId, tripId, tripUserId) },
                onError = { rootView?.snack("Something went wrong. Please try signing in again.") })
        } else {
            startTripsActivity(loginResult.userId)
        }
    }

    override fun onLogoutAndSwitchAccountsClicked() {

    }

    override fun shouldShowSignUp() = true
    override fun onShowResetPasswordScreen(username: String) = setCurrentState(ScreenState.StateResetPassword(username))
    /**
     * A null user id leaves the user on this screen.
     */
    override fun onGoToTripsList(userId: Long?) {
        userId?.let { startTripsActivity(it) }
    }
    override fun onForgotPasswordClicked() = setCurrentState(ScreenState.StateForgotPassword)
    override fun onShowMFAScreen() = setCurrentState(ScreenState.StateMFA)
    override fun onShowEmailVerificationScreen() = setCurrentState(ScreenState.StateEmailVerification)
    override fun onShowConfirmSignUpScreen(signUpInfo: LogInInfo) = setCurrentState(ScreenState.StateConfirmSignUp, signUpInfo)
    override fun onBackToSignInClicked() = setCurrentState(ScreenState.StateLogin)
    override fun onSignUpClicked() = setCurrentState(ScreenState.StateCreateAccount)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears only the light-status-bar bit and keeps every other system UI flag, so the status
        // bar icons and text are drawn light over the background.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        // The extra is read as a Parcelable and kept only if it is a TripAuthorization.
        val extrasTripAuth = intent.getParcelableExtra<Parcelable>("tripAuthorization")
        (extrasTripAuth as? TripAuthorization)?.let { tripAuthorization = it }

        // -1 stands for a missing extra, so a real trip id of -1 would also be ignored.
        val extrasTripId = intent.getLongExtra("tripId", -1L)
        if (extrasTripId != -1L) {
            tripId = extrasTripId
        }

        toggleThingsForPresentationMode()

        // When the activity is recreated, the fragment manager restores the current fragment, so
        // the sign-in fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            setCurrentState(ScreenState.StateLogin)
        }

        if (intent.getBooleanExtra(EXTRA_ACCIDENTAL_LOGOUT, false)) {
            rootView?.snack("Something went wrong and we had to sign you out. You need to sign in again.")
        }

        // The first UUID in the link goes in as the uuid and the last path segment as the trip
        // code; an empty segment still passes the null check.
        val creepLinkString = intent?.getStringExtra(EXTRA_CREEP_LINK)
        // Checking savedInstanceState stops the creep-link sign-in from running again when the
        // activity is recreated.
        if (creepLinkString != null && savedInstanceState == null) {
            val uuids = creepLinkString.extractUUIDs()
            val tripCode = creepLinkString.split("/").lastOrNull()

            // If the link holds no UUID, no sign-in is attempted and the sign-in screen stays up.
            if (uuids.isNotEmpty() && tripCode != null) {
                loginWithCreepStuff(uuids[0], tripCode)
            }
        }

        // Beta builds get an Admin button, which is added only when the root view is a ViewGroup.
        if (isBeta) {
            rootView?.let {
                val adminButton = Button(this).apply {
                    text = "Admin"
                    setOnClickListener {
                        // The admin fragment is laid over the whole content view and put on the
                        // back stack, so Back removes it.
                        supportFragmentManager.beginTransaction()
                            .add(android.R.id.content, AdminFragment(), "adminFragment")
                            .addToBackStack("adminFragment")
                            .commit()
                    }
                }

                (it as? ViewGroup)?.addView(adminButton)
            }
        }
    }

    companion object {
        /**
         * Builds the intent that opens this screen in a fresh task. The creep link extra is set
         * only when a link is given, while the accidental-logout flag is always written and
         * defaults to false.
         */
        fun defaultIntent(context: Context, creepLink: String? = null, accidentalLogout: Boolean = false): Intent =
            Intent(context, OldLoginActivity::class.java)
                .apply {
                    if (creepLink != null) {
                        putExtra(EXTRA_CREEP_LINK, creepLink)
                    }
                }
                .putExtra(EXTRA_ACCIDENTAL_LOGOUT, accidentalLogout)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
    }
}
