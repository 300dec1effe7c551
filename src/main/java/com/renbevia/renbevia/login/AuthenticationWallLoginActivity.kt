/*
 * Shows a login wall whose single fragment container swaps between sign-in, account creation,
 * logout, MFA, password and email-verification cards, each tracked as a ScreenState. Child
 * fragments drive it through the LoginActivityCallbacks methods, which call setCurrentState. That
 * method records currentState, replaces the fragment and then refreshes the header through
 * toggleCTAs. The wall type, trip authorization and trip id come from the launching intent. On
 * finishLogin the new authorization is published on RxBus; CHAT then opens the discussion, while
 * SAVETRIP just closes the wall.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentTransaction
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.uibases.AuthorizationChanged
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.databinding.LoginAuthenticationWallActivityBinding
import com.renbevia.renbevia.login.AbilityWallType.CHAT
import com.renbevia.renbevia.login.AbilityWallType.SAVETRIP
import com.renbevia.renbevia.login.ScreenState.StateCreateAccount
import com.renbevia.renbevia.login.ScreenState.StateEmailVerification
import com.renbevia.renbevia.login.ScreenState.StateForgotPassword
import com.renbevia.renbevia.login.ScreenState.StateLogin
import com.renbevia.renbevia.login.ScreenState.StateLogout
import com.renbevia.renbevia.login.ScreenState.StateMFA
import com.renbevia.renbevia.login.ScreenState.StateResetPassword
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import java.lang.ref.WeakReference

/**
 * Standard activity displayed when someone tries to perform an action that requires an authenticated user, such as saving a trip etc
 */
class AuthenticationWallLoginActivity : BaseActivity(R.layout.login_authentication_wall_activity), LoginActivityCallbacks {

    companion object {

        /**
         * Builds the launch intent. The literal keys "tripAuthorization" and "tripId" and
         * EXTRA_ABILITY_WALL_TYPE must match the reads in onCreate, which takes the authorization
         * back as a Parcelable and the wall type as a Serializable enum.
         */
        fun defaultIntent(context: Context, tripAuthorization: TripAuthorization, tripId: Long, abilityWallType: AbilityWallType): Intent = Intent(context, AuthenticationWallLoginActivity::class.java).apply {
            putExtra("tripAuthorization", tripAuthorization)
            putExtra("tripId", tripId)
            putExtra(EXTRA_ABILITY_WALL_TYPE, abilityWallType)
        }
    }

    private lateinit var binding: LoginAuthenticationWallActivityBinding

    /**
     * Held weakly so the activity does not keep a replaced SignInFragment alive; it is set only
     * when setCurrentState builds the login card, not when a card is restored.
     */
    private var signInInteractor: WeakReference<SignInInteractor>? = null
    override var tripAuthorization: TripAuthorization? = null
    override var tripId: Long? = null
    private var abilityWallType: AbilityWallType = AbilityWallType.SAVETRIP

    /**
     * Mirrors the card in the fragment container; toggleCTAs reads it, so it must be updated
     * before that call.
     */
    private var currentState: ScreenState = StateLogin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginAuthenticationWallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Kotlin enums are Serializable, so the wall type comes back through getSerializableExtra;
        // if the extra is missing, the SAVETRIP default stays.
        intent.apply {
            (getSerializableExtra(EXTRA_ABILITY_WALL_TYPE) as? AbilityWallType)?.let { abilityWallType = it }
        }

        // A missing extra, or one that is not a TripAuthorization, leaves tripAuthorization null.
        intent.apply {
            (getParcelableExtra<Parcelable>("tripAuthorization") as? TripAuthorization)?.let { tripAuthorization = it }
        }

        intent.apply {
            // -1 marks a missing id: with no extra, getLongExtra returns -1 and tripId stays null,
            // while a real id such as 42 is stored.
            getLongExtra("tripId", -1).let { if(it != -1L) tripId = it }
        }

        // Must follow the intent reads, because the toolbar title depends on abilityWallType.
        toggleThingsForPresentationMode()


        // Only a fresh launch adds a fragment, starting on account creation. After recreation the
        // FragmentManager has already restored the previous card, so only currentState is rebuilt
        // from it.
        if (savedInstanceState == null) {
            setCurrentState(screenState = StateCreateAccount)
        } else {
            // The restored card stays, and the header follows it; the other cards hide it.
            currentState = when (supportFragmentManager.findFragmentById(R.id.login_auth_wall_activity_fragment_container)) {
                is CreateAccountFragment -> StateCreateAccount
                is SignInFragment -> StateLogin
                is LogOutTaggedTripFragment -> StateLogout
                else -> StateMFA
            }
            toggleCTAs()
        }
        // Pads the root by the system bar, cutout and keyboard insets so the cards stay above the
        // soft keyboard; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.loginAuthWallActivityKeyboardnotifierlayout) { v, insets ->
            // Apply the insets paddings to the view.
            val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            v.setPadding(insetsCompat.left, insetsCompat.top, insetsCompat.right, insetsCompat.bottom)
            insets
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the trips list the root of a fresh task, and finish closes
     * the wall, so back cannot return to it.
     */
    private fun startTripsActivity(userId: Long) {
            startActivity(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(userId)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            finish()
    }

    /**
     * Shows the toolbar as the action bar with an up arrow and titles it by wall type.
     */
    private fun toggleThingsForPresentationMode() {

        binding.loginAuthWallToolbar.toVisible()
        setSupportActionBar(binding.loginAuthWallToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        when (abilityWallType) {
            SAVETRIP -> supportActionBar?.title = resources.getString(R.string.discussion_auth_wall_saving_trip_header)
            CHAT -> supportActionBar?.title = resources.getString(R.string.discussion_auth_wall_chat_header)
        }
    }

    /**
     * Each state replaces the single container's fragment. Sign-in and logout use the
     * slide_down_up pair and the others use slide_up and slide_down. StateResetPassword is matched
     * with is because it carries the username; the other states are matched by equality.
     */
    private fun setCurrentState(screenState : ScreenState){
        currentState = screenState
        val transaction : FragmentTransaction = supportFragmentManager.beginTransaction()

        if(screenState == StateForgotPassword) {
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, ForgotPasswordFragment.newInstance())
        } else if(screenState == StateLogin){
            transaction.setCustomAnimations(R.anim.slide_down_up, R.anim.slide_up_down)
            val signInFragment = SignInFragment.newInstance()
            signInInteractor = WeakReference(signInFragment)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, signInFragment)
        } else if(screenState == StateCreateAccount) {
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, CreateAccountFragment.newInstance())
        } else if(screenState == StateLogout) {
            transaction.setCustomAnimations(R.anim.slide_down_up, R.anim.slide_up_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, LogOutTaggedTripFragment.newInstance())
        } else if(screenState == StateMFA){
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, MFAFragment.newInstance())
        } else if(screenState is StateResetPassword){
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, ResetPasswordFragment.newInstance(screenState.username))
        } else if(screenState == StateEmailVerification){
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            transaction.replace(R.id.login_auth_wall_activity_fragment_container, EmailVerificationFragment.newInstance())
        }

        // The commit is applied asynchronously, but toggleCTAs relies only on currentState, so the
        // header changes right away.
        transaction.commit()
        toggleCTAs()
    }

    /**
     * Header and subheader show only for create account, login and logout. Only the first two set
     * the header text, so moving from login to logout keeps the login text visible.
     */
    private fun toggleCTAs() {
        if (currentState == StateCreateAccount || currentState == StateLogin || currentState == StateLogout) {

            if (currentState == StateCreateAccount) {
                binding.loginAuthWallActivityCtaHeader.text = resources.getString(R.string.create_account_screen_cta_header)
            } else if(currentState == StateLogin){
                binding.loginAuthWallActivityCtaHeader.text = resources.getString(R.string.login_screen_cta_header)
            }

            binding.loginAuthWallActivityCtaHeader.toVisible()
            binding.loginAuthWallActivityCtaSubheader.toVisible()
        } else {
            binding.loginAuthWallActivityCtaHeader.toGone()
            binding.loginAuthWallActivityCtaSubheader.toGone()
        }
    }

    override fun onShowMFAScreen() {
        setCurrentState(screenState = StateMFA)
    }

    override fun onShowEmailVerificationScreen() {
        setCurrentState(screenState = StateEmailVerification)
    }

    override fun onShowResetPasswordScreen(username : String) {
        setCurrentState(screenState = StateResetPassword(username))
    }

    override fun onForgotPasswordClicked() {
        setCurrentState(screenState = StateForgotPassword)
    }

    override fun onSignUpClicked() {
        setCurrentState(screenState = StateCreateAccount)
    }

    /**
     * The wall always offers sign-up to its cards.
     */
    override fun shouldShowSignUp(): Boolean {
        return true
    }

    override fun onLogoutAndSwitchAccountsClicked() {
    }

    /**
     * Only the done menu item closes the wall here; every other item, including the up arrow, goes
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_item_done){
            finish()
            return true
        }else{
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onGoToTripsList(userId: Long?) {
        // A null user id does nothing, leaving the wall open.
        userId?.let {
            startTripsActivity(userId)
        }
    }

    /**
     * Does nothing unless the result carries tripInfo. Inside apply, tripUserId and tripId are
     * looked up on tripInfo first, and this@AuthenticationWallLoginActivity is needed because
     * plain this refers to tripInfo.
     */
    override fun finishLogin(loginResult : LoginResult) {
        loginResult.tripInfo?.apply {
            val tripAuthorization =
                    TripUserAuthorization(loginResult.userId,
                            tripUserId,
                            tripId)
            // Published before the wall leaves, so RxBus listeners see the new trip authorization.
            RxBus.publish(AuthorizationChanged(tripAuthorization))
            when (abilityWallType) {
                CHAT -> {
                    startActivity(DiscussionActivity
                            .defaultIntent(this@AuthenticationWallLoginActivity, tripAuthorization, null, true).apply {
                                // NO_HISTORY keeps the discussion screen out of the back stack
                                // once the user leaves it, and finish removes the wall as well.
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            })

                    finish()
                }
                SAVETRIP -> {
                    finish()
                }
            }
        }
    }

    override fun onShowConfirmSignUpScreen(signUpInfo: LogInInfo) {
    }

    override fun onBackToSignInClicked() {
        // Creates a fresh SignInFragment, which also replaces the weak signInInteractor reference.
        setCurrentState(screenState = StateLogin)
    }
}
