/*
 * Base presenter for trip screens that keeps a chat hub connection open while the trip has chat,
 * the network is connected and the app is in the foreground. Trip updates feed setupChat, which
 * installs network and app-state listeners once. Those listeners open or drop the hub connection
 * and refresh comments. An authorization change clears the listeners and re-runs setup from one
 * fresh trip emission.
 */
package com.renbevia.renbevia.core.uibases

import android.net.NetworkInfo
import com.renbevia.repositoriesimpl.models.hasChat
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.CommentService
import com.renbevia.servicesimpl.services.RenbeviaHubService
import com.renbevia.renbevia.core.managers.AppState
import com.renbevia.renbevia.core.managers.AppStateManager
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.globalContext
import rx.Subscription
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import java.util.concurrent.TimeUnit

abstract class BaseTripPresenter<T : BaseTripInteractor>(
    interactor: T
) : BasePresenter<T>(interactor), IBaseTripPresenter {

    // Attaches hub connection when the trip has chat, and refreshes comments
    private var hubSubscription: Subscription? = null
    private var networkSubscription: Subscription? = null
    private var appStateSubscription: Subscription? = null
    private var hasSetupChat: Boolean = false
    /**
     * Subclasses override this to true to enable chat; while false, onViewCreated subscribes to
     * nothing and handleAuthorizationChanged only clears listeners.
     */
    open val requiresChat: Boolean = false

    /**
     * The first true call installs both listeners, and later true calls return at the hasSetupChat
     * check. A false call tears everything down so the next true call builds it again.
     */
    private fun setupChat(hasChat: Boolean) {
        // Chat turned off: drop the live hub connection and its listeners, and allow a later setup to run again.
        if (!hasChat) {
            networkSubscription?.unsubscribe()
            appStateSubscription?.unsubscribe()
            hubSubscription?.unsubscribe()
            hasSetupChat = false
            return
        }
        if (hasSetupChat) {
            return
        }
        networkSubscription = ReactiveNetwork.observeNetworkConnectivity(globalContext)
                .observeOnMainThread()
                .subscribeOnLifecycle({
                    // Any state other than CONNECTED drops the hub connection; each return to
                    // CONNECTED reconnects and refreshes comments.
                    if (it.state != NetworkInfo.State.CONNECTED) {
                        hubSubscription?.unsubscribe()
                    } else {
                        hubSubscription = renbeviaHubService
                                .establishConnection(tripId, tripUserId)
                                .subscribeOnLifecycle()

                        commentService.refreshComments(tripAuthorization).subscribeOnLifecycle()
                    }
                })
        hasSetupChat = true

        appStateSubscription = AppStateManager.monitorAppState()
            .observeOnMainThread()
            .subscribeOnLifecycle({
                when (it) {
                    AppState.FOREGROUND -> {
                        hubSubscription = renbeviaHubService
                            .establishConnection(tripId, tripUserId)
                            .subscribeOnLifecycle()

                        commentService.refreshComments(tripAuthorization).subscribeOnLifecycle()
                    }
                    // Only the hub connection is closed here; both listeners stay, so the next
                    // FOREGROUND reconnects.
                    AppState.BACKGROUND -> {
                        hubSubscription?.unsubscribe()
                    }
                    else -> Unit
                }
            })
    }

    private val renbeviaHubService: RenbeviaHubService = ServiceLocator.renbeviaHubService
    private val commentService: CommentService = ServiceLocator.commentService

    /**
     * Reads through to the interactor and throws while it is unset; assignments are ignored.
     */
    override var tripAuthorization: TripAuthorization
        get() = interactor?.tripAuthorization
                ?: throw IllegalStateException("Do not access tripAuthorization before interactor is exposed")
        set(value) = Unit

    override var tripId: Long
        get() = interactor?.tripId
                ?: throw IllegalStateException("Do not access tripAuthorization before interactor is exposed")
        set(value) = Unit

    /**
     * When the authorization is loaded or updated, we should re-subscribe to chat
     */
    open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        // Listeners are cleared and the flag is reset before the requiresChat check, so setupChat
        // installs them anew.
        networkSubscription?.unsubscribe()
        appStateSubscription?.unsubscribe()
        hasSetupChat = false
        if (!requiresChat) {
            return
        }

        // take(1) uses only the current trip; if that emission is null, setup does not run.
        ServiceLocator.tripService.monitorTripAsync(tripId)
                .take(1)
                .takeIfNotNull { it }
                .map { it.hasChat() }
                .subscribeOnLifecycle({ setupChat(it) })
    }

    override fun onViewCreated() {
        if (!requiresChat) {
            return
        }

        // Debounce keeps the last of a burst: emissions at 0, 50 and 120 ms give one setupChat
        // call with the 120 ms value at 320 ms.
        ServiceLocator.tripService.monitorTripAsync(tripId)
                .debounce(200, TimeUnit.MILLISECONDS)
                .takeIfNotNull { it }
                .map { it.hasChat() }
                .subscribeOnLifecycle({ setupChat(it) })

        // Authorization changes posted on RxBus re-run chat setup.
        RxBus.listen(AuthorizationChanged::class.java)
            .subscribeOnLifecycle({
                handleAuthorizationChanged(it.authorization)
            })
    }
}
