/*
 * Shows the sign-in card for one trip and, once someone signs in, opens that trip as their
 * traveller. onCreate reads the trip authorization, the trip id and the viewing-as traveller id
 * from the intent. It fills the header from the first non-null trip the service emits, then puts
 * the first fragment into the card, but only on a fresh start. After that, the fragments drive the
 * screen through the LoginActivityCallbacks methods, each of which swaps the card's fragment
 * through setCurrentState. The flow ends in finishLogin or onGoToTripsList, and both start the
 * next screen in a new, cleared task and finish this one.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.extensions.getRootView
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.databinding.LoginTaggedTripActivityBinding
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.extensions.filterOutNulls

/**
 * Sign-in in front of a trip whose private events are tagged to its travellers: the trip's image and
 * its agent's logo head the card, and the traveller signs in (or, already signed in, logs out to
 * switch accounts) before the trip opens as that traveller.
 */
class TaggedTripLoginActivity : BaseActivity(-1), LoginActivityCallbacks {

    companion object {
        /**
         * Builds the extras that onCreate reads back. A null tripId or viewingAsTripUserId is
         * simply not put, so getLongExtra returns the -1 default and the field stays null. For
         * example, tripId = null gives no "tripId" extra, then -1, then tripId stays null. A real
         * id of -1 would read back as absent in the same way.
         */
        fun defaultIntent(context: Context, presentationMode: TaggedTripPresentationMode, tripAuthorization: TripAuthorization,
                          tripId: Long?, viewingAsTripUserId: Long?): Intent = Intent(context, TaggedTripLoginActivity::class.java).apply {
            // onCreate reads this back with getSerializableExtra. Only TAGGEDTRIPLOGOUT opens on
            // the logout card; any other value, or a missing extra, opens on sign-in.
            putExtra(EXTRA_PRESENTATION_MODE, presentationMode)
            putExtra("tripAuthorization", tripAuthorization)
            tripId?.let { putExtra("tripId", it) }
            viewingAsTripUserId?.let { putExtra("viewingAsTripUserId", it) }
        }
    }

    /**
     * Assigned in onCreate before setContentView, and every later use comes after that.
     */
    private lateinit var binding: LoginTaggedTripActivityBinding
    private val tripService = ServiceLocator.tripService
    private val userService = ServiceLocator.userService
    /**
     * Exposed through LoginActivityCallbacks. onLogoutAndSwitchAccountsClicked replaces it, so it
     * can change while the activity runs.
     */
    override var tripAuthorization: TripAuthorization? = null
    override var tripId: Long? = null
    /**
     * Kept only to be passed on unchanged to TripDaysActivity in finishLogin.
     */
    private var viewingAsTripUserId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginTaggedTripActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.loginTaggedTripToolbar)

        // The safe cast leaves this null when the extra is missing or is not a TripAuthorization.
        tripAuthorization = intent.getParcelableExtra<Parcelable>("tripAuthorization") as? TripAuthorization
        // -1 marks an absent extra.
        intent.getLongExtra("tripId", -1L).let { if (it != -1L) tripId = it }
        // Follows the same -1-means-absent rule as tripId.
        intent.getLongExtra("viewingAsTripUserId", -1L).let { if (it != -1L) viewingAsTripUserId = it }

        binding.loginTaggedTripActivityCtaHeader.text = getString(R.string.login_screen_cta_header)
        // take(1) fills the header from the first non-null trip only, so later changes to the trip
        // don't repaint it. Without a tripId, the image, logo and subheader keep their layout
        // defaults.
        tripId?.let { id ->
            subscribeOnLifecycle(tripService.monitorTripAsync(id).filterOutNulls().take(1)) { trip ->
                binding.loginTaggedTripActivityTripImage.loadUrl(trip.imageUrlOrDefault)
                // The logo URL is null when the trip has no agentDisplayProfile, and that null is
                // passed to loadUrl as it is.
                binding.loginTaggedTripActivityAgentLogo.loadUrl(trip.agentDisplayProfile?.companyLogo)
                binding.loginTaggedTripActivityCtaSubheader.text = trip.name
            }
        }

        val presentationMode = intent.getSerializableExtra(EXTRA_PRESENTATION_MODE) as? TaggedTripPresentationMode
        // The fragment is added only when there is no saved state. After a rotation, the fragment
        // manager's restored card stays as it was instead of being reset to sign-in.
        if (savedInstanceState == null) setCurrentState(if (presentationMode == TaggedTripPresentationMode.TAGGEDTRIPLOGOUT) ScreenState.StateLogout else ScreenState.StateLogin)
    }

    /**
     * Replaces whatever is in the card container with a new fragment, using the slide animations.
     * No back-stack entry is added, so the previous card is not kept. The fragment for each state
     * is created fresh, so no fragment instance is reused.
     */
    private fun setCurrentState(state: ScreenState, data: Any? = null) {
        val fragment = when (state) {
            ScreenState.StateLogin -> SignInFragment.newInstance()
            ScreenState.StateLogout -> LogOutTaggedTripFragment.newInstance()
            ScreenState.StateCreateAccount -> CreateAccountFragment.newInstance()
            ScreenState.StateForgotPassword -> ForgotPasswordFragment.newInstance()
            ScreenState.StateEmailVerification -> EmailVerificationFragment.newInstance()
            // Confirming a sign-up needs the LogInInfo passed as data. Without it, the function
            // returns before the transaction and the current card stays.
            ScreenState.StateConfirmSignUp -> EmailVerificationFragment.newInstance(true, data as? LogInInfo ?: return)
            ScreenState.StateMFA -> MFAFragment.newInstance()
            is ScreenState.StateResetPassword -> ResetPasswordFragment.newInstance(state.username)
        }
        // commit() schedules the replace rather than running it at once, so the new fragment's
        // views exist only after the main looper runs.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_slide_from_right, R.anim.fade_out_slide_out_left)
            .replace(R.id.login__tagged_trip_card_content, fragment)
            .commit()
    }

    /**
     * Each fragment callback maps to exactly one screen state. shouldShowSignUp is always true on
     * this screen.
     */
    override fun onSignUpClicked() = setCurrentState(ScreenState.StateCreateAccount)
    override fun onForgotPasswordClicked() = setCurrentState(ScreenState.StateForgotPassword)
    override fun onShowConfirmSignUpScreen(logInInfo: LogInInfo) = setCurrentState(ScreenState.StateConfirmSignUp, logInInfo)
    override fun onShowEmailVerificationScreen() = setCurrentState(ScreenState.StateEmailVerification)
    override fun onShowResetPasswordScreen(email: String) = setCurrentState(ScreenState.StateResetPassword(email))
    override fun onShowMFAScreen() = setCurrentState(ScreenState.StateMFA)
    override fun onBackToSignInClicked() = setCurrentState(ScreenState.StateLogin)
    override fun shouldShowSignUp(): Boolean = true

    /**
     * The signed-in user is logged out and the card goes back to sign-in, keeping the trip key.
     */
    override fun onLogoutAndSwitchAccountsClicked() {
        // The card changes only in onComplete, after logout finishes. A TripKeyAuthorization is
        // rebuilt from its trip key with null as its second value, while other authorization types
        // are left untouched. Then the sign-in card is shown.
        userService.logout().subscribeOnMainThread(onComplete = {
            (tripAuthorization as? TripKeyAuthorization)?.let { tripAuthorization = TripKeyAuthorization(it.tripKey, null) }
            setCurrentState(ScreenState.StateLogin)
        })
    }

    /**
     * A null userId does nothing, so the user stays on this screen.
     */
    override fun onGoToTripsList(userId: Long?) {
        userId?.let {
            startActivity(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(it)).apply {
                // NEW_TASK together with CLEAR_TASK empties the task, so pressing Back from the
                // trips list cannot return to this sign-in.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            finish()
        }
    }

    /**
     * The trip opens as the traveller who signed in; a login that brings no trip ends on the trips
     * list, and one whose trip can't be set as current stays here with a message.
     */
    override fun finishLogin(loginResult: LoginResult) {
        // A result with no tripInfo goes to the trips list instead. The `return` hands back the
        // Unit that onGoToTripsList returns.
        val tripInfo = loginResult.tripInfo ?: return onGoToTripsList(loginResult.userId)
        // The trip opens only after it has been stored as the user's current trip. If that fails,
        // a snackbar is shown and the activity stays here, so the user can sign in again.
        tripService.setCurrentTripId(loginResult.userId, tripInfo.tripId).subscribeOnLifecycle(onCompleted = {
            val authorization = TripUserAuthorization(loginResult.userId, tripInfo.tripUserId, tripInfo.tripId)
            startActivity(TripDaysActivity.defaultIntent(this, authorization, tripInfo.tripId, viewingAsTripUserId).apply {
                // The new cleared task means Back from the trip days cannot reach the login card.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            finish()
        }, onError = { getRootView()?.snack("Something went wrong. Please try signing in again.") })
    }
}
