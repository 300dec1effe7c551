/*
 * Base for activities that show one trip, to a trip user or through a trip key. onCreate reads the
 * authorization from the intent before super.onCreate. It then listens on RxBus so an
 * AuthorizationChanged event swaps a new one in. tripId is resolved again on every read: first the
 * extra, then the user authorization, then a trip key lookup through tripService. A subclass that
 * sets showChat gets a toolbar chat button. Its visibility and badge come from combining the trip
 * and unread-count streams, and a tap leads to the discussion or to an explanation screen.
 */
package com.renbevia.renbevia.core.uibases

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.LayoutRes
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.hasChat
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.CommentService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.databinding.MenuChatBinding
import com.renbevia.renbevia.login.AbilityWallType
import com.renbevia.renbevia.login.ExplanationActivity
import com.renbevia.renbevia.login.ExplanationPresentationMode
import com.renbevia.renbevia.login.TaggedTripLoginActivity
import com.renbevia.renbevia.login.TaggedTripPresentationMode
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import rx.Observable
import rx.Subscription
import kotlin.properties.Delegates

/**
 * The [TripAuthenticatedActivity] base is for Activities that show one trip, to a trip user or
 * through a trip key. The authorization comes in the intent under [EXTRA_TRIP_AUTHORIZATION].
 */
abstract class TripAuthenticatedActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId),
    TripUserOptionallyAccessible {

    /**
     * Taken from ServiceLocator when the object is constructed, before onCreate.
     */
    protected val tripService: TripService = ServiceLocator.tripService
    protected val userService: UserService = ServiceLocator.userService
    protected val commentService: CommentService = ServiceLocator.commentService

    /**
     * Reading this before onCreate assigns it throws, because of the notNull delegate.
     */
    override var tripAuthorization: TripAuthorization by Delegates.notNull()

    /**
     * The "tripId" extra when the intent has one, else the trip of a trip user authorization, else
     * the stored trip of a trip key. Writes are ignored.
     */
    override var tripId: Long
        get() = intent.getLongExtra(EXTRA_TRIP_ID, -1L).takeIf { it != -1L }
            ?: (tripAuthorization as? TripUserAuthorization)?.tripId
            ?: (tripAuthorization as? TripKeyAuthorization)?.let { tripService.appStartupOnlyGetBestTripKeyTrip(it.tripKey)?.id }
            ?: throw IllegalStateException("${javaClass.simpleName} requires a $EXTRA_TRIP_ID extra or a TripUserAuthorization")
        set(_) {}

    /**
     * A new observable on each read.
     */
    val tripInfoObservable: Observable<Trip?>
        get() = tripService.monitorTripAsync(tripId)

    /**
     * When true the toolbar shows a chat button with the unread count, while the trip has chat.
     */
    open val showChat: Boolean = false

    /**
     * Counts the trip's unread comments; screens of one item narrow it.
     */
    open val unreadCommentsObservable: Observable<Int>
        get() = commentService.monitorNumberOfUnreadComments(tripId, null)

    /**
     * The badge subscription of the current menu, kept so a re-created menu can cancel it.
     */
    private var chatSubscription: Subscription? = null

    /**
     * A trip user authorization replaces the current one, for example after joining the trip.
     */
    open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        // Only the field changes. Streams already subscribed, such as the chat badge, keep the
        // trip id they were built with; later reads of tripId see the new authorization.
        tripAuthorization = tripUserAuthorization
    }

    open fun launchDiscussion(tripUserAuthorization: TripUserAuthorization) {
        startActivity(DiscussionActivity.defaultIntent(this, tripUserAuthorization, null))
    }

    /**
     * For a viewer who is not signed in and may not see the trip's tagged events.
     */
    fun launchTaggedTripScreen(tripId: Long, tripAuthorization: TripAuthorization) {
        // finish() drops this screen, so back from the login screen does not return to it.
        startActivity(TaggedTripLoginActivity.defaultIntent(this, TaggedTripPresentationMode.TAGGEDTRIP, tripAuthorization, tripId, null))
        finish()
    }

    /**
     * For a signed-in user who is not tagged on the trip's events.
     */
    fun launchTaggedTripLogoutScreen(tripId: Long, tripAuthorization: TripAuthorization) {
        startActivity(TaggedTripLoginActivity.defaultIntent(this, TaggedTripPresentationMode.TAGGEDTRIPLOGOUT, tripAuthorization, tripId, null))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra fails here, before the layout and fragments exist, rather than at the
        // first read of the notNull delegate.
        tripAuthorization = intent.getParcelableExtra<TripAuthorization>(EXTRA_TRIP_AUTHORIZATION)
            ?: throw IllegalStateException("Must include $EXTRA_TRIP_AUTHORIZATION with any TripAuthenticatedActivity")

        // Registered through BaseActivity's subscribeOnLifecycle. Subclasses react to a new
        // authorization by overriding the open handler.
        subscribeOnLifecycle(RxBus.listen(AuthorizationChanged::class.java)) {
            handleAuthorizationChanged(it.authorization)
        }

        // tripAuthorization is set before super.onCreate so fragments created with the content
        // view can read it.
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs each time the menu is created or invalidated. Without showChat it only defers to the
     * base.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showChat) {
            val chatBinding = MenuChatBinding.inflate(layoutInflater)
            // Id 9 keeps this item apart from the base's admin item.
            val chatItem = menu.add(Menu.NONE, ChatItemId, Menu.NONE, "Chat")
            chatItem.actionView = chatBinding.root
            // Always in the toolbar, because an action view would not show in the overflow.
            chatItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Taps on a custom action view do not reach onOptionsItemSelected, hence the listener
            // on the view itself.
            chatBinding.root.setOnClickListener { openChat() }

            // The menu can be created again; only the newest chat button is kept up to date.
            chatSubscription?.unsubscribe()
            // combineLatest emits only after both sources have emitted, so the item keeps its
            // default state until both are known. After that, a trip with chat and 3 unread shows
            // the item with "3", and 0 unread hides the count.
            chatSubscription = Observable.combineLatest(tripInfoObservable, unreadCommentsObservable) { trip, unread ->
                (trip?.hasChat() == true) to unread
            }.subscribeOnLifecycle({ (hasChat, unread) ->
                chatItem.isVisible = hasChat
                chatBinding.menuChatTextview.text = unread.toString()
                chatBinding.menuChatTextview.toVisibleOrGone { unread > 0 }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A trip user opens the discussion; a trip key viewer is first asked to sign in or join.
     */
    private fun openChat() {
        // A trip key viewer with a userId is offered JOIN; one without is asked to authenticate.
        // Under any other authorization type a tap does nothing.
        when (val authorization = tripAuthorization) {
            is TripUserAuthorization -> launchDiscussion(authorization)
            is TripKeyAuthorization -> startActivity(
                ExplanationActivity.defaultIntent(
                    this,
                    authorization,
                    tripId,
                    AbilityWallType.CHAT,
                    if (authorization.userId == null) ExplanationPresentationMode.NEEDSAUTHENTICATION else ExplanationPresentationMode.JOIN
                )
            )
        }
    }

    companion object {
        /**
         * The intent keys; callers must put extras under exactly these strings.
         */
        const val EXTRA_TRIP_AUTHORIZATION = "tripAuthorization"
        /**
         * An extra of -1 counts as absent, because -1 is also the default tripId passes to
         * getLongExtra.
         */
        const val EXTRA_TRIP_ID = "tripId"
        /**
         * Menu id of the chat button; BaseActivity's admin item uses 8.
         */
        private const val ChatItemId = 9
    }
}
