/*
 * Runs the sign-in screen by swapping fragments into one card container according to a
 * ScreenState, while the fragments report back through the LoginActivityCallbacks overrides. Those
 * callbacks either move to another state or hand a LoginResult to finishLogin. On creation it
 * reads an optional trip authorization, trip id, forced-logout flag and creep link from the
 * launching intent, and a creep link signs the user in directly through the authentication
 * service. When a login result carries a trip, the trip service stores that trip as current before
 * the trip days screen opens; otherwise a trips list chosen by app flavor opens. Each of these
 * exits finishes this activity.
 */
package com.renbevia.renbevia.login

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.admin.AdminFragment
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.renbevia.core.extensions.getRootView
import com.renbevia.renbevia.core.extensions.progressDialogTheme
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.trips.PersonalTripsActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isTripPlans
import com.renbevia.travefycommon.isWhiteLabelTripPlans
import com.renbevia.travefycommon.extensions.extractUUIDs

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.intentFor

import java.lang.ref.WeakReference
import java.util.Random

class LoginActivity : BaseActivity(R.layout.login_activity), LoginActivityCallbacks {

    /**
     * Set only when the intent's "tripAuthorization" parcelable really is a TripAuthorization; any
     * other parcelable or a missing extra leaves it null.
     */
    override var tripAuthorization: TripAuthorization? = null

    /**
     * Stays null unless the intent carries a "tripId" other than the -1 sentinel.
     */
    override var tripId: Long? = null

    override var shouldChangeStatusBarTextColor = false

    /**
     * Held weakly so a replaced SignInFragment is not kept alive by the activity; it is refreshed
     * each time the login state is shown.
     */
    private var signInInteractor: WeakReference<SignInInteractor>? = null

    private val authService: AuthenticationService = ServiceLocator.authenticationService

    private val tripService: TripService = ServiceLocator.tripService

    /**
     * Written by setCurrentState before the fragment is chosen; it is not saved, so after
     * recreation it falls back to StateLogin.
     */
    private var currentState: ScreenState = ScreenState.StateLogin

    private val mainView: ConstraintLayout by bindView(R.id.login_activity_keyboardnotifierlayout)

    val translucentStatusBar: Boolean = true

    /**
     * These callbacks only change the screen state; the reset-password email and sign-up info
     * travel into the new fragment through setCurrentState.
     */
    override fun onShowEmailVerificationScreen() = setCurrentState(ScreenState.StateEmailVerification)

    override fun onShowMFAScreen() = setCurrentState(ScreenState.StateMFA)

    override fun onShowResetPasswordScreen(email: String) = setCurrentState(ScreenState.StateResetPassword(email))

    override fun onShowConfirmSignUpScreen(signUpInfo: LogInInfo) = setCurrentState(ScreenState.StateConfirmSignUp, signUpInfo)

    override fun onForgotPasswordClicked() = setCurrentState(ScreenState.StateForgotPassword)

    override fun onBackToSignInClicked() = setCurrentState(ScreenState.StateLogin)

    override fun onSignUpClicked() = setCurrentState(ScreenState.StateCreateAccount)

    override fun shouldShowSignUp(): Boolean = true

    override fun onLogoutAndSwitchAccountsClicked() {
        // Unused
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag exists only from API 23, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Statusbar color
            var flags: Int = window.decorView.systemUiVisibility // get current flag
            // And-ing with the inverted flag clears only that bit and keeps every other visibility
            // flag already set.
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // use the negative to deactivate the dark flag
            window.decorView.systemUiVisibility = flags // set the flag
        }
        val maybeTripAuthorization = intent.getParcelableExtra<Parcelable>("tripAuthorization")
        val tripAuthorization = maybeTripAuthorization as? TripAuthorization
        tripAuthorization?.let {
            this.tripAuthorization = it
        }
        // -1 is the default for a missing extra, so a real trip id of -1 can't be told apart from
        // no id.
        val maybeTripId = intent.getLongExtra("tripId", -1L)
        if (maybeTripId != -1L) {
            tripId = maybeTripId
        }

        toggleThingsForPresentationMode()
        // After recreation the fragment manager restores the shown fragment itself, so the first
        // screen is set only on a fresh start.
        if (savedInstanceState == null) {
            if (appFlavor.isTripPlans) {
                setCurrentState(ScreenState.StateCreateAccount)
            } else {
                setCurrentState(ScreenState.StateLogin)
            }
        }

        // Set by defaultIntent's forcedLogOut argument; the message is shown on every creation
        // while the intent carries it.
        val accidentalLogout = intent.getBooleanExtra(EXTRA_ACCIDENTAL_LOGOUT, false)
        if (accidentalLogout) {
            getRootView()?.snack("Something went wrong and we had to sign you out. You need to sign in again.")
        }

        // A creep link carries the trip UUID and, as its last path segment, the trip code.
        intent?.getStringExtra(EXTRA_CREEP_LINK)?.takeIf { savedInstanceState == null }?.let { creepLink ->
            val maybeUuids = creepLink.extractUUIDs()
            // For a link ending in "/<uuid>/ABC123" the code is "ABC123"; a link ending in "/"
            // gives an empty, still non-null code.
            val tripCode = creepLink.split("/").lastOrNull()

            // Only the first UUID found is used, and sign-in is skipped if the link has none.
            if (maybeUuids.isNotEmpty() && tripCode != null) {
                loginWithCreepStuff(maybeUuids[0], tripCode)
            }
        }

        // Beta builds add an Admin button to the root view that pushes AdminFragment onto the back
        // stack.
        if (isBeta) {
            val button = Button(this)
            button.setText("Admin")
            button.setOnClickListener {
                supportFragmentManager.beginTransaction().add(android.R.id.content, AdminFragment(), "adminFragment")
                        .addToBackStack("adminFragment")
                        .commit()
            }
            (getRootView() as? ViewGroup)?.addView(button)
        }
    }

    /**
     * Shows a progress dialog while the creep login runs; the success callback routes by whether
     * the result has trip info, and both the error and the last callback dismiss the dialog.
     */
    private fun loginWithCreepStuff(uuid: String, tripCode: String) {
        val dialog = ProgressDialog.show(progressDialogTheme(), null, "Signing you in to your trip")
        authService.loginCreep(uuid, tripCode).subscribeOnMainThread({ result ->
            val userId = result.userId
            // Both ids must be present to open a trip; otherwise the user only gets the personal
            // trips list.
            val tripId = result.tripInfo?.tripId
            val tripUserId = result.tripInfo?.tripUserId
            if (tripId != null && tripUserId != null) {
                // The current trip must be stored before the trip days screen opens; if this call
                // fails the user stays on the login screen and is shown a message.
                tripService.setCurrentTripId(userId, tripId).subscribeOnMainThread(onComplete = {
                    val authorization = TripUserAuthorization(userId, tripUserId, tripId)
                    startActivity(TripDaysActivity.defaultIntent(this, authorization, tripId, null))
                    finish()
                }, onError = {
                    (getRootView())?.snack("Failed to sign in. Make sure your creep link was correct.")
                    dialog.dismiss()
                })
            } else {
                // Goes straight to PersonalTripsActivity whatever the app flavor.
                startActivity(PersonalTripsActivity.defaultIntent(this, UserAuthorization(userId)))
                finish()
            }
        }, {
            (getRootView())?.snack("Failed to sign in. Make sure your creep link was correct.")
            dialog.dismiss()
        }, {
            dialog.dismiss()
        })
    }

    /**
     * A null user id does nothing, so the user stays on this screen.
     */
    override fun onGoToTripsList(userId: Long?) {
        userId?.let {
            startTripsActivity(it)
        }
    }

    /**
     * param is read only by StateConfirmSignUp, which needs a LogInInfo.
     */
    private fun setCurrentState(currentState: ScreenState, param: Any? = null) {
        this.currentState = currentState
        val transaction = supportFragmentManager.beginTransaction()
        when (this.currentState) {
            // Login and logout slide in from the left, as a step back; every other state slides in
            // from the right.
            ScreenState.StateLogin -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_left, R.anim.fade_out_slide_out_right)
                val signInFragment = SignInFragment.newInstance()
                // Kept in step with the fragment now shown.
                this.signInInteractor = WeakReference(signInFragment)
                transaction.replace(R.id.login_cardContent, signInFragment)
            }
            ScreenState.StateCreateAccount -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                transaction.replace(R.id.login_cardContent, CreateAccountFragment.newInstance())
            }
            ScreenState.StateEmailVerification -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                transaction.replace(R.id.login_cardContent, EmailVerificationFragment.newInstance())
            }
            ScreenState.StateMFA -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                transaction.replace(R.id.login_cardContent, MFAFragment.newInstance())
            }
            is ScreenState.StateResetPassword -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                // The when subject is the mutable property, which can't be smart-cast, so the
                // parameter holding the same state is cast explicitly.
                transaction.replace(R.id.login_cardContent, ResetPasswordFragment.newInstance((currentState as ScreenState.StateResetPassword).username))
            }

            ScreenState.StateConfirmSignUp -> {
                // Without a LogInInfo the method returns before commit, so the screen stays
                // unchanged even though currentState already says StateConfirmSignUp.
                param as? LogInInfo ?: return
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                transaction.replace(R.id.login_cardContent, EmailVerificationFragment.newInstance(true, param))
            }
            ScreenState.StateForgotPassword -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
                transaction.replace(R.id.login_cardContent, ForgotPasswordFragment.newInstance())
            }

            ScreenState.StateLogout -> {
                transaction.setCustomAnimations(R.anim.fade_in_slide_from_left, R.anim.fade_out_slide_out_right)
                transaction.replace(R.id.login_cardContent, LogOutTaggedTripFragment.newInstance())
            }
        }
        // Each call replaces whatever fragment is in login_cardContent, so only one screen is ever
        // shown there.
        transaction.commit()
    }

    /**
     * Saves the join code under "LastViewedTripKey" in the default preferences, then opens the
     * trip once the current trip has been stored.
     */
    private fun startTripDaysActivity(tripAuthorization: TripAuthorization, tripId: Long, tripJoinCode: String, progressDialog: ProgressDialog) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        with (sharedPref.edit()) {
            putString("LastViewedTripKey", tripJoinCode)
            apply()
        }
        // Null unless the authorization is a TripUserAuthorization, and the null is passed on to
        // setCurrentTripId.
        val viewingAsUserId = (tripAuthorization as? TripUserAuthorization)?.userId

        // Only completion is handled here, so if the call fails the dialog stays up and no screen
        // opens.
        tripService.setCurrentTripId(viewingAsUserId, tripId).subscribeOnLifecycle(onCompleted = {
            if (!isFinishing) {
                progressDialog.dismiss()
            }
            val nextActivityIntent = TripDaysActivity.defaultIntent(context!!, tripAuthorization, tripId, null)
            nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(nextActivityIntent)
            finish()
        })
    }

    /**
     * Builds the trip-user authorization from the three ids and opens the trip at once, without
     * touching the trip service.
     */
    private fun startTripDaysActivity(userId: Long, tripId: Long, tripUserId: Long) {
        val tripAuthorization = TripUserAuthorization(userId, tripUserId, tripId)
        val intent = TripDaysActivity.defaultIntent(context!!, tripAuthorization, tripId, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Clearing the task means Back from the trips screen can't return to login.
     */
    private fun startTripsActivity(userId: Long) {
        val intent = if (appFlavor.isPro) {
            ProNavigationActivity.defaultIntent(this, UserAuthorization(userId))
        } else {
            PersonalTripsActivity.defaultIntent(this, UserAuthorization(userId))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun toggleThingsForPresentationMode() {
        if (!appFlavor.isWhiteLabelTripPlans) {
            // nextInt(3) gives 0 to 2, so number is 1 to 3; for example, 2 looks up the drawable
            // "background2" by name.
            val number =1 + Random().nextInt(3)
            val identifier = resources.getIdentifier("background$number", "drawable", packageName)
            val drawable = androidx.core.content.ContextCompat.getDrawable(this, identifier)
            mainView.background = drawable
        } else if (appFlavor == AppFlavor.OWT_TRIP_PLANS) {
            mainView.backgroundColorResource = R.color.owt_login_background_color
        }
    }

    /**
     * In the Pro flavor every login goes to the trips list, even when the result carries trip
     * info.
     */
    override fun finishLogin(loginResult: LoginResult) {
        if (appFlavor.isPro) {
            startTripsActivity(loginResult.userId)
        } else {
            // Without trip info the run block opens the trips list instead.
            loginResult.tripInfo?.let { info ->
                val userId = loginResult.userId
                // The trip is set as current before the trip days screen opens, the same order as
                // the creep login; if that fails the user stays here and is shown a message.
                tripService.setCurrentTripId(userId, info.tripId).subscribeOnLifecycle(onCompleted = {
                    startTripDaysActivity(userId, info.tripId, info.tripUserId)
                }, onError = { getRootView()?.snack("Something went wrong. Please try signing in again.") })
            } ?: run {
                startTripsActivity(loginResult.userId)
            }
        }
    }

    companion object {
        /**
         * The creep link extra is added only when given, while the logout flag is always written
         * so onCreate reads an explicit value.
         */
        fun defaultIntent(context: Context, creepLink: String? = null, forcedLogOut: Boolean = false): Intent {
            val intent = context.intentFor<LoginActivity>()
            if (creepLink != null) {
                intent.putExtra(EXTRA_CREEP_LINK, creepLink)
            }
            intent.putExtra(EXTRA_ACCIDENTAL_LOGOUT, forcedLogOut)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
