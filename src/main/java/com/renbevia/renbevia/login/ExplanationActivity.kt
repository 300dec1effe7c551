/*
 * Shows an explanation screen for a trip feature (chat or saving a trip) and offers one action
 * that depends on the user's state: sign in, join the trip, or log out. The companion's
 * defaultIntent packs the trip authorization, trip id, feature and mode as extras. onCreate
 * unpacks them and throws if any is missing. It then fills the image and title from the feature
 * and the texts from the mode. The action button runs actionClick, which either hands off to the
 * login wall or joins the trip, broadcasts the new authorization and opens the matching screen.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.core.uibases.AuthorizationChanged
import com.renbevia.renbevia.core.uibases.TripPlansNavigatable
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.databinding.ExplanationActivityBinding
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization

import kotlin.properties.Delegates

class ExplanationActivity : BaseActivity(R.layout.explanation_activity), TripPlansNavigatable {

    val drawerLayout: DrawerLayout by bindView(R.id.drawer_layout)
    val navigationView: NavigationView by bindView(R.id.navigation_view)
    override var drawerToggle: ActionBarDrawerToggle? = null
    override fun shouldShowDrawer(): Boolean {
        return false
    }

    /**
     * Delegates.notNull throws IllegalStateException if tripId is read before onCreate assigns it.
     */
    private var tripId: Long by Delegates.notNull()

    /**
     * Both services are fetched from ServiceLocator when the activity object is constructed, so
     * they are available before onCreate runs.
     */
    private var userService: UserService = ServiceLocator.getUserService()
    private var tripService: TripService = ServiceLocator.getTripService()

    companion object {
        // Builds the launch intent. Its four extra keys must match the ones onCreate reads,
        // because any missing extra makes onCreate throw.
        fun defaultIntent(context: Context, tripKeyAuthorization: TripKeyAuthorization, tripId: Long, ability: AbilityWallType, explanationPresentationMode: ExplanationPresentationMode): Intent {
            val intent = Intent(context, ExplanationActivity::class.java)
            intent.putExtra("tripAuthorization", tripKeyAuthorization)
            intent.putExtra("tripId", tripId)
            intent.putExtra("abilityWallType", ability)
            intent.putExtra(EXTRA_EXPLANATION_PRESENTATIONMODE, explanationPresentationMode)
            return intent
        }
    }

    private lateinit var binding: ExplanationActivityBinding
    private lateinit var presentationMode: ExplanationPresentationMode
    private lateinit var ability: AbilityWallType
    private lateinit var tripKeyAuthorization: TripKeyAuthorization

    /**
     * Every extra is read and checked before super.onCreate, so a bad launch fails before the base
     * activity does any setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Get our ability type, user, or trip etc
        ability = intent.getSerializableExtra("abilityWallType") as? AbilityWallType
                ?: throw IllegalStateException("Must pass ability type to Explanation activity")

        presentationMode = intent.getSerializableExtra(EXTRA_EXPLANATION_PRESENTATIONMODE) as? ExplanationPresentationMode
                ?: throw IllegalStateException("Must pass explanation presentation mode to Explanation activity")

        tripKeyAuthorization = intent.getParcelableExtra("tripAuthorization") as? TripKeyAuthorization
                ?: throw IllegalStateException("Must pass tripkeyauthorization to Explanation activity")
        // -1 marks an absent id, so a trip whose real id is -1 would also be rejected below.
        tripId = intent.getLongExtra("tripId", -1)

        if (tripId == -1L) {
            throw IllegalStateException("Must pass tripId to Explanation activity")
        }

        super.onCreate(savedInstanceState)

        binding = ExplanationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make links in the subtext clickable
        with(binding.explanationActionButtonSubtext) {
            // LinkMovementMethod lets the anchor spans that Html.fromHtml creates in
            // NEEDSAUTHENTICATION mode respond to taps; without it those links would render but
            // not be clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // setup actionClick
        with(binding.explanationActionButton) {
            setOnClickListener { actionClick() }
        }

        // setup ui
        setUpUIForAbility(ability)

        // setup ui for different users logged state
        setUpUIForMode(presentationMode)

        // The drawer needs a numeric user id, so it is set up only when the authorization carries
        // one; the id is converted with toLong.
        if (tripKeyAuthorization.userId != null) {
            setupDrawer(this, navigationView, toolbar!!, supportActionBar!!, drawerLayout, tripKeyAuthorization.userId!!.toLong())
        }
    }

    /**
     * Both the close menu item and the toolbar's home arrow just finish this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.close_menu_item -> {
                finish()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setUpUIForMode(explanationPresentationMode: ExplanationPresentationMode) {
        val bailOutButton = binding.explanationBailOutButton
        val explanationAbilityDescription = binding.explanationAbilityDescription
        val explanationActionButton = binding.explanationActionButton
        val explanationActionButtonSubtext = binding.explanationActionButtonSubtext
        
        when (explanationPresentationMode) {
            ExplanationPresentationMode.NEEDSAUTHENTICATION -> {
                explanationAbilityDescription.text = resources.getString(R.string.explanation_description_needsauthentication)
                explanationActionButton.text = resources.getString(R.string.explanation_login_signup_text)
                explanationActionButtonSubtext.text = Html.fromHtml(getString(R.string.explanationcreate_account_signin_subtext),
                        Html.FROM_HTML_MODE_LEGACY)
                bailOutButton.toGone()
            }
            ExplanationPresentationMode.JOIN -> {
                explanationActionButton.text = resources.getString(R.string.explanation_join_trip)
                // The description is filled in later, once the logged-in user loads. The name
                // falls back from username to fullName, and becomes an empty string when both are
                // null or no user is found.
                userService.appStartupOnlyFindLoggedInAsync().subscribeOnMainThread(onNext = {
                    val currentUserNameString = it?.username ?: it?.fullName ?: ""
                    explanationAbilityDescription.text = resources.getString(R.string.explanation_join_description, currentUserNameString)
                })
                explanationActionButtonSubtext.text = resources.getString(R.string.explanation_create_account_text)
                bailOutButton.toGone()
            }
            ExplanationPresentationMode.LOGOUT -> {
                explanationActionButton.text = resources.getString(R.string.explanation_logout_text)
                // Same user lookup and name fallback as JOIN, but with the logout description
                // template.
                userService.appStartupOnlyFindLoggedInAsync().subscribeOnMainThread(onNext = {
                    val currentUserNameString = it?.username ?: it?.fullName ?: ""
                    explanationAbilityDescription.text = resources.getString(R.string.explanation_logout_description, currentUserNameString)
                })
                explanationActionButtonSubtext.toGone()
                bailOutButton.toGone()
            }
        }
    }

    /**
     * Ability types not listed here take the else branch and keep whatever image and title the
     * layout defines.
     */
    private fun setUpUIForAbility(ability: AbilityWallType) {
        val imageView = binding.explanationImageView
        val titleView = binding.explanationAbilityTitle
        when (ability) {
            AbilityWallType.CHAT -> {
                imageView.setImageResource(R.drawable.discussiongroup)
                titleView.text = resources.getString(R.string.explanation_chat_ability_title)
                setTitle(R.string.explanation_chat_page_title)
            }
            AbilityWallType.SAVETRIP -> {
                imageView.setImageResource(R.drawable.polka_map)
                titleView.text = resources.getString(R.string.explanation_save_trip_ability_title)
                // Saving a trip reuses its ability title string as the screen title, while chat
                // has a separate page title string.
                setTitle(R.string.explanation_save_trip_ability_title)
            }
            else -> return
        }
    }

    private fun actionClick() {
        when(presentationMode) {
            // Both modes go to the login wall with the same trip id, authorization and ability,
            // then finish so that back does not return here.
            ExplanationPresentationMode.NEEDSAUTHENTICATION, ExplanationPresentationMode.LOGOUT -> {
                startActivity(AuthenticationWallLoginActivity.defaultIntent(this, tripKeyAuthorization, tripId, ability))
                finish()
            }
            ExplanationPresentationMode.JOIN -> {
                // Joining needs a user id; without one the click has no effect.
                tripKeyAuthorization.userId?.let {
                    val userId = it.toLong()
                    // subscribeOnLifecycle runs the join call for this activity. Inside onNext, it
                    // is the join result, and its tripUserId and tripId build the trip-level
                    // authorization. That authorization is published on RxBus as
                    // AuthorizationChanged before navigating, so listeners see it.
                    subscribeOnLifecycle(tripService.joinTrip(tripKeyAuthorization.tripKey, userId), onNext = {
                        val tripUser = TripUserAuthorization(userId, it.tripUserId, it.tripId)
                        RxBus.publish(AuthorizationChanged(tripUser))

                        when (ability) {
                            // Chat goes straight to the discussion screen with the new trip-user
                            // authorization. Every other ability opens the trip plans screen with
                            // the plain user authorization.
                            AbilityWallType.CHAT -> {
                                startActivity(DiscussionActivity.defaultIntent(this, tripUser, null, true))
                                finish()
                            }
                            else -> {
                                startActivity(TripPlansNavigationActivity.defaultIntent(this, UserAuthorization(userId)))
                                finish()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The authentication manager opens only after the logout call completes, and this screen then
     * finishes.
     */
    override fun logout() {
        userService.logout().subscribeOnMainThread(onComplete = {
            val intent = AuthenticationManagerActivity.defaultIntent(this)
            startActivity(intent)
            finish()
        })
    }
}
