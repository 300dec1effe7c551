/*
 * Drives a trip itinerary screen that shows either all events of one trip day or a single trip
 * event, and pushes every result to the interactor. onViewCreated starts all subscriptions:
 * connectivity, the trip with the logged-in user's membership, the event stream with flight-status
 * lookups, and the viewed-as user's name. flightStatuses maps trip event ids to their status info;
 * refreshFlightStatuses clears and refills it whenever events arrive or connectivity changes.
 * tripDayId wins over tripEventId both there and in refresh. downloadAttachment runs on demand and
 * ties a cancellable progress dialog to the download subscription.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.app.ProgressDialog
import android.content.Context
import android.net.NetworkInfo
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.hasTaggedPrivateEvents
import com.renbevia.repositoriesimpl.models.toList
import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.progressDialogTheme
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseTripPresenter
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.ifNotNull
import rx.Observable
import java.util.concurrent.TimeUnit
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork

class TripEventsPresenter(interactor: TripEventsInteractor): BaseTripPresenter<TripEventsInteractor>(interactor), ViewableAsTripUser {

    private val tripEventService = ServiceLocator.tripEventService
    private val tripService = ServiceLocator.tripService
    private val tripDayService = ServiceLocator.tripDayService
    private val userService = ServiceLocator.userService
    private val flightStatusService = ServiceLocator.flightStatusService
    /**
     * Keyed by trip event id and cleared in place, so the interactor receives this same map
     * instance on every update.
     */
    private var flightStatuses = HashMap<Long, FlightStatusInfo>()
    /**
     * Kept so handleAuthorizationChanged can reapply the last computed value; it stays false until
     * a trip emission passes the tagged-trip check.
     */
    private var shouldShowViewingAsView = false

    /**
     * Both ids read through interactor!!, so reading them before an interactor is attached throws.
     */
    val tripDayId: Long?
        get() = interactor!!.tripDayId
    val tripEventId: Long?
        get() = interactor!!.tripEventId

    override var viewingAsTripUserId: Long?
        get() = (interactor
                ?: throw IllegalStateException("Do not access viewingAsTripUserId before interactor is exposed")).viewingAsTripUserId
        // The viewed trip user is owned by the interactor, so setting it here does nothing.
        set(value) = Unit

    /**
     * Reapplies the stored viewing-as flag because the base handling may rebuild the view's
     * authorization state.
     */
    override fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        super.handleAuthorizationChanged(tripUserAuthorization)
        interactor?.setViewingAsAuthorization(tripUserAuthorization)
        interactor?.toggleViewingAsView(shouldShowViewingAsView)
    }

    override fun onViewCreated() {
        // skip(1) drops the first connectivity emission, so flight statuses are re-fetched only on
        // a later change of connectivity.
        ReactiveNetwork.observeNetworkConnectivity(globalContext)
                .skip(1)
                .delay(10L, TimeUnit.MILLISECONDS)
                .subscribeOnLifecycle({

                    // Inverts the known statuses into status id to event ids, e.g. events 5 and 9
                    // both holding status "X" give {"X": [5, 9]}; events without a stored status
                    // are not included.
                    val flightStatusRefreshInfo = flightStatuses.entries.fold(mutableMapOf<String, MutableList<Long>>()) { map, entry ->
                        if (!map.containsKey(entry.value.id)) {
                            map.put(entry.value.id, mutableListOf())
                        }
                        map[entry.value.id]?.add(entry.key)
                        return@fold map
                    }
                    refreshFlightStatuses(flightStatusRefreshInfo)
                })

        ReactiveNetwork.observeNetworkConnectivity(globalContext).subscribeOnLifecycle({
            // Any state other than CONNECTED, including CONNECTING, shows the offline banner.
            interactor?.updateOfflineBannerVisible(it.state != NetworkInfo.State.CONNECTED)
        })

        // Every trip emission triggers a fresh lookup of the logged-in user and, if there is one,
        // that user's trip membership.
        tripService.monitorTripAsync(tripId)
                .filterOutNulls()
                .flatMap { trip ->
                    userService.appStartupOnlyFindLoggedInAsync().flatMap { user: User? ->
                        if (user != null) {
                            // Assumes a logged-in user always has an id.
                            tripService.getTripUserAsync(tripId, user.id!!).flatMap {
                                Observable.just(Triple(trip, user, it))
                            }
                        } else {
                            Observable.just(Triple(trip, null, null))
                        }
                    }
                }
                .subscribeOnLifecycle({
                    val (trip, currentUser, currentTripUser) = it

                    // Blocks viewers who are not members of a trip that has tagged private events
                    // and is not assignable to members; the early return leaves the viewing-as
                    // view untouched.
                    if (currentTripUser == null &&
                            trip.hasTaggedPrivateEvents() &&
                            !trip.isAssignableToTripMember)
                    {
                        when (currentUser) {
                            null -> interactor?.notAuthenticatedToViewTaggedTrip()
                            else -> interactor?.userCannotViewTaggedTrip()
                        }
                        return@subscribeOnLifecycle
                    }

                    shouldShowViewingAsView = shouldShowViewingAsView(trip)
                    interactor?.toggleViewingAsView(shouldShowViewingAsView)
                })

        // If both ids are set only the trip day branch runs; if neither is set no events are
        // monitored.
        when {
            tripDayId != null -> {
                // Debouncing by 200 ms collapses bursts of database changes into one rebuild of
                // the list.
                tripEventService
                        .monitorTripEvents(tripDayId!!)
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .observeOnMainThread()
                        .map {
                            // When filtering applies, an event is kept only if untagged or tagged
                            // with the viewed-as trip user: tags [3, 7] with viewer 7 keep it;
                            // with no viewer, contains(null) is false, so only untagged events
                            // remain.
                            it.items
                                    .fold(mutableListOf<TripEvent>()) { list, event ->
                                        if (shouldFilterEvents(event.hasTaggedPrivateEvents())) {
                                            val tripUserIds = event.tripUserIds?.toList() ?: emptyList()
                                            if (tripUserIds.isEmpty() || tripUserIds.contains(viewingAsTripUserId)) {
                                                list.add(event)
                                            }
                                        } else {
                                            list.add(event)
                                        }
                                        return@fold list
                                    }
                                    .toList()
                        }
                        .doOnNext {
                            // Groups events by their flight update info string, e.g. two events
                            // sharing "X" give {"X": [id1, id2]}; event.id!! requires an id on
                            // every event carrying flight info.
                            val flightStatusRefreshInfo = it.fold(mutableMapOf<String, MutableList<Long>>()) { map, event ->
                                val flightUpdateInfo = event.flightUpdateInfo
                                if (flightUpdateInfo != null) {
                                    if (!map.containsKey(flightUpdateInfo)) {
                                        map.put(flightUpdateInfo, mutableListOf())
                                    }
                                    map[flightUpdateInfo]?.add(event.id!!)
                                }
                                return@fold map
                            }
                            refreshFlightStatuses(flightStatusRefreshInfo)
                        }
                        .flatMap {
                            // take(1) makes each user lookup complete, which toList needs before
                            // it can emit the collected user and event pairs.
                            Observable.from(it)
                                    .flatMap { event ->
                                        val tripUserIds = event.tripUserIds?.toList() ?: emptyList()
                                        Observable.just(tripUserIds)
                                                .flatMap { tripUserIds ->
                                                    userService
                                                            .getUsersByTripUserIds(tripUserIds, tripId, tripAuthorization)
                                                            .take(1)
                                                            .map { users ->
                                                                users to event }
                                                }
                                    }
                                    .toList()
                        }
                        .subscribeOnLifecycle({
                            interactor?.updateTripEvents(it.map {
                                val (users, event) = it
                                TripEventDisplay(event, users) })
                        })

                // The day header has its own subscription, independent of the event list.
                tripDayService
                        .monitorTripDayAsync(tripDayId!!)
                        .subscribeOnLifecycle({
                            interactor?.updateTripDay(TripDayDisplay(it))
                        })
            }
            tripEventId != null -> {

                tripEventService
                        .monitorTripEvent(tripEventId!!)
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .takeIfNotNull { it }
                        .observeOnMainThread()
                        .doOnNext {
                            // Same grouping as the day branch, but for one event, so the map holds
                            // at most one entry.
                            val flightStatusRefreshInfo = mutableMapOf<String, MutableList<Long>>().apply {
                                val flightUpdateInfo = it.flightUpdateInfo
                                if (flightUpdateInfo != null) {
                                    if (!containsKey(flightUpdateInfo)) {
                                        put(flightUpdateInfo, mutableListOf())
                                    }
                                    get(flightUpdateInfo)?.add(it.id!!)
                                }
                            }
                            refreshFlightStatuses(flightStatusRefreshInfo)
                        }
                        .flatMap {
                            val tripUserIds = it.tripUserIds?.toList() ?: emptyList()
                            Observable.just(tripUserIds)
                                    .flatMap { tripUserIds ->
                                        userService.getUsersByTripUserIds(tripUserIds, tripId, tripAuthorization)
                                                .take(1)
                                                .map { users ->
                                                    users to it }
                                    }
                        }
                        .subscribeOnLifecycle({
                            // In single-event mode the day header comes from the event's own trip
                            // day instead of a trip day subscription.
                            interactor?.updateTripEvents(listOf(TripEventDisplay(it.second, it.first)))
                            interactor?.updateTripDay(TripDayDisplay(it.second.tripDay))
                        })
            }
        }

        // Resolves the viewed-as trip user once, then follows that user's record for the display
        // name.
        viewingAsTripUserId?.let { tripUserId ->
            tripService
                    .monitorTripUser(tripUserId)
                    .takeIfNotNull { it }
                    .take(1)
                    .flatMap { userService.monitorUserAsync(it.userId!!) }
                    .takeIfNotNull { it }
                    .subscribeOnLifecycle({
                        // Falls back to the username when the full name is null.
                        interactor?.updateViewingAsName(it.fullName ?: it.username)
                    })
                    ?: return
        }

        // Default label used when no specific trip user is being viewed as.
        interactor?.updateViewingAsName("Everyone")
    }

    override fun onViewDestroyed() {
    }

    /**
     * An empty request map returns early, so statuses already shown stay as they are.
     */
    private fun refreshFlightStatuses(flightStatusRefreshInfo: Map<String, List<Long>>) {
        if (flightStatusRefreshInfo.isEmpty()) {
            return
        }

        // The status ids to request are the map keys, one per distinct flight.
        val airlineEventIds = flightStatusRefreshInfo.entries.fold(mutableListOf<String>()) { ids, next ->
            ids.add(next.key)
            ids
        }

        // Clearing and publishing the empty map first removes stale statuses before the new
        // request returns.
        flightStatuses.clear()
        interactor?.updateFlightStatuses(flightStatuses)

        // Each returned info is fanned out to every event registered under its id, e.g. {"X": [5,
        // 9]} with info X yields {5: X, 9: X}; infos with unrequested ids are ignored.
        flightStatusService.getFlightStatuses(tripAuthorization, airlineEventIds)
                .subscribeOnLifecycle({
                    it.forEach { info ->
                        flightStatusRefreshInfo[info.id]?.forEach { eventId ->
                            flightStatuses[eventId] = info
                        }
                    }
                    interactor?.updateFlightStatuses(flightStatuses)
                })
    }

    /**
     * attachmentUrl!! requires the idea to have an attachment; each emission pairs a fraction in
     * 0..1 with a path that is set once the file is ready.
     */
    internal fun downloadAttachment(tripIdeaDisplay: TripIdeaDisplay, context: Context) {
        var progress: ProgressDialog? = null

        val attachmentService = ServiceLocator.attachmentService
        // Sampling every 50 ms limits how often the dialog and log are updated.
        val subscription = attachmentService
            .downloadAttachment(tripIdeaDisplay.attachmentUrl!!)
            .sample(50, TimeUnit.MILLISECONDS)
            .subscribeOnMainThread(
                onNext = {
                    val percentComplete = (it.first * 100).toInt()
                    progress?.progress = percentComplete
                    RenbeviaLog.v("Progress: $percentComplete Path: ${it.second}")
                    it.second.ifNotNull {
                        // A present path means the download finished; the dialog is handed over so
                        // the interactor can deal with it.
                        interactor?.attachmentDownloadSuccess(it, progress)
                    }.or {
                        // Calling show on each in-progress emission keeps the dialog visible;
                        // before the dialog is built below, progress is null and these calls are
                        // skipped.
                        progress?.show()
                    }
                },
                onError = {
                    interactor?.attachmentDownloadFailed(tripIdeaDisplay.name, progress)
                }
            )

        // The dialog is built after subscribing so its cancel listener can capture the
        // subscription; cancelling unsubscribes from the download.
        progress = ProgressDialog(context.progressDialogTheme()).apply {
            setTitle("Downloading…")
            setMessage(tripIdeaDisplay.name)
            setCancelable(true)
            setOnCancelListener {
                subscription.unsubscribe()
            }
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            setProgress(0)
        }
    }

    /**
     * Uses the same id precedence as onViewCreated; refreshFinished runs on both error and
     * completion, so the caller is told the refresh ended either way.
     */
    internal fun refresh() {
        when {
            tripDayId != null -> {
                // Event ideas are included in the refreshed data for the day.
                tripEventService.refreshTripEvents(
                    authorization = tripAuthorization,
                    tripDayId = tripDayId!!,
                    includeEventIdeas = true
                ).subscribeOnLifecycle(
                    onError = { interactor?.refreshFinished() },
                    onCompleted = { interactor?.refreshFinished() }
                )
            }
            tripEventId != null -> {
                tripEventService.refreshTripEvent(
                    authorization = tripAuthorization,
                    tripEventId = tripEventId!!
                ).subscribeOnLifecycle(
                    onError = { interactor?.refreshFinished() },
                    onCompleted = { interactor?.refreshFinished() }
                )
            }
        }
    }
}
