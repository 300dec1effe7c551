/*
 * Presents a trip's itinerary days and drives keeping the trip available offline. onViewCreated
 * subscribes to the trip, its report, its events and ideas, the viewed-as user and the app
 * foreground state, maps each to a display model and pushes it to the interactor. The first valid
 * trip emission also starts prefetchAllEvents, whose end is signalled through the prefetchEvents
 * subject. startDownload and updateAttachmentCacheIfNecessary wait on that subject before
 * prefetching attachments; the latter also waits for initialKeepDownloadedStateSet, which
 * completes once a download interactor is attached while a trip is known. The host's native-app
 * access and the trip's publishing status decide whether the unavailable-trip alert replaces the
 * agent display.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.appcompat.app.AlertDialog
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.PublishingStatus
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.formattedDayTitle
import com.renbevia.repositoriesimpl.models.hasTaggedPrivateEvents
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripEventService
import com.renbevia.servicesimpl.services.TripIdeaService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.core.managers.AppState
import com.renbevia.renbevia.core.managers.AppStateManager
import com.renbevia.renbevia.core.uibases.BaseTripPresenter
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.safeSubscribe
import com.renbevia.travefycommon.extensions.takeIfNotNull
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject

/**
 * Presenter for the days of a trip's itinerary.
 */
class TripDaysPresenter(interactor: TripDaysInteractor) : BaseTripPresenter<TripDaysInteractor>(interactor),
    ViewableAsTripUser
{
    internal val tripService: TripService = ServiceLocator.tripService
    private val tripEventService: TripEventService = ServiceLocator.tripEventService
    private val tripIdeaService: TripIdeaService = ServiceLocator.tripIdeaService
    private val userService: UserService = ServiceLocator.userService
    private val aggregateService = ServiceLocator.aggregateService
    private val attachmentService = ServiceLocator.attachmentService
    private val usageEventService = ServiceLocator.usageEventService
    private val imageService = ServiceLocator.imageService

    // A null host is treated as having native-app access, so nothing is blocked until the host's
    // record arrives.
    private var host: UserDisplay? = null
    // Subscriptions kept in fields so they can be replaced or cancelled in onViewDestroyed.
    private var hostSubscription: Subscription? = null
    private var prefetchEventsSubscription: Subscription? = null
    private var updateAttachmentCacheSubscription: Subscription? = null
    private var prefetchEventImagesSubscription: Subscription? = null
    private var prefetchIdeaImagesSubscription: Subscription? = null

    private var trip: TripDisplay? = null
    private var tripReport: TripReportDisplay? = null

    // True at start and after refresh(); refreshAllEvents clears it so later trip emissions do not
    // prefetch all events again.
    private var shouldRefreshEvents: Boolean = true
    // Only terminal events are sent here: onCompleted when event prefetch finishes, onError when
    // it fails. Being a BehaviorSubject, late subscribers still receive that terminal event.
    // refresh() swaps in a fresh subject for the next round.
    private var prefetchEvents: BehaviorSubject<Unit> = BehaviorSubject.create()
    // Never emits values; it is only completed by the downloadTripInteractor setter, which lets
    // the concatWith chain move on.
    private var initialKeepDownloadedStateSet: BehaviorSubject<Unit> = BehaviorSubject.create()

    // Null until the trip's keepDownloaded flag has been captured once.
    private var initialKeepDownloadedState: Boolean? = null

    override val requiresChat: Boolean = true

    var shouldShowViewingAsView: Boolean = false
    internal var tripViewCountInteractor: WeakReference<TripViewCountInteractor>? = null
    // The initial download state is captured only when the property is assigned while a trip is
    // already loaded. If the trip is still null, nothing is captured and the gate subject stays
    // open until a later assignment.
    internal var downloadTripInteractor: WeakReference<DownloadTripInteractor>? = null
        set(newValue) {
            field = newValue

            val trip = trip

            if (initialKeepDownloadedState == null && trip != null) {
                initialKeepDownloadedState = trip.keepDownloaded
                downloadTripInteractor?.get()?.setInitialDownloadState(
                    if (initialKeepDownloadedState!!)
                        DownloadingState.AvailableOffline
                    else
                        DownloadingState.NotDownloaded
                )
                // Completing here unblocks updateAttachmentCacheIfNecessary, which is concatenated
                // after this subject.
                initialKeepDownloadedStateSet.onCompleted()
            }
        }

    private fun setTrip(trip: TripDisplay?) {
        this.trip = trip

        // When the host's app access is disabled, only the unavailable-trip alert is raised and no
        // display is updated.
        if (checkIfAppIsDisabled(host)) return checkTripStatus()
        checkTripStatus()

        updateAgentDisplay(host, trip)
        updateTripDescriptionDisplay(trip, tripReport)

        // Restarts host monitoring on every trip update; checkForHost cancels the previous host
        // stream first.
        this.trip?.hostId?.let { checkForHost(it.toLong()) }
        this.trip?.let { interactor?.updateTripDisplay(it) }
    }

    private fun setTripReport(tripReport: TripReportDisplay?) {
        this.tripReport = tripReport

        updateTripDescriptionDisplay(trip, tripReport)
    }

    // startAdjustment shifts numbering when the first element of the unsorted list is supplemental
    // information. For example, [supplemental, day A, day B] gives indices 0, 1, 2 and title
    // numbers -1, 0, 1, so the first real day gets 0.
    private fun updateDaysDisplay(tripDays: List<TripDay>) {
        val startAdjustment = if (tripDays.isNotEmpty() && tripDays.first().type == DayType.SUPPLEMENTAL_INFORMATION.value) {
            1
        } else {
            0
        }

        val daysDisplay = tripDays
            .asSequence()
            .sortedBy { it.date }
            .mapIndexed { index, day ->
                DayDisplay(
                    tripDay = day,
                    filterByUser = shouldFilterEvents(day.hasTaggedPrivateEvents()),
                    tripUserId = viewingAsTripUserId,
                    formattedDayTitle = day.formattedDayTitle(index - startAdjustment, dayOfWeekFormatter)
                )
            }
            .toList()

        interactor?.updateDaysDisplay(daysDisplay)
    }

    // Does nothing until the host is known; setHost calls this again once it arrives.
    private fun updateAgentDisplay(host: UserDisplay?, trip: TripDisplay?) {
        host ?: return

        interactor?.updateAgentDisplay(
            AgentDisplay(
                agent = host,
                trip = trip
            )
        )
    }

    // Off Wi-Fi, it only checks for new attachment URLs and asks the user before downloading any.
    // On Wi-Fi, it downloads directly without completion or error callbacks.
    private fun updateAttachmentCache() {
        if (shouldAlertBeforeDownloadingAttachments()) {
            attachmentService.getNewAttachmentUrls(tripId).subscribeOnLifecycle(onNext = {
                if (it.size > 0) {
                    alertBeforeUpdatingDownloadedTrip()
                }
            })
        } else {
            downloadAllAttachments()
        }
    }

    // Results go to the weakly held view-count interactor, so nothing is shown if that view has
    // been released.
    private fun updateTripViews() {
        usageEventService.getTotalTripViewsForSingleTrip(tripAuthorization as TripUserAuthorization)
            .subscribeOnLifecycle(
                onNext = { it -> tripViewCountInteractor?.get()?.setSuccess(it) },
                onError = { tripViewCountInteractor?.get()?.setError() }
            )
    }

    // Event prefetch must finish before ideas are prefetched. prefetchEvents completes right after
    // the idea prefetch is started, not after it finishes.
    private fun refreshAllEvents(tripDays: List<TripDay>) {
        shouldRefreshEvents = false

        tripEventService.prefetchAllEvents(tripAuthorization, tripDays).subscribeOnLifecycle(
            onError = { prefetchEvents.onError(it) },
            onCompleted = {
                tripEventService.prefetchAllIdeasAndDetails(tripAuthorization, tripId).subscribeOnLifecycle()
                prefetchEvents.onCompleted()
            })

        // Runs right after the prefetch starts; the chain it builds waits for both gate subjects
        // before it acts.
        updateAttachmentCacheIfNecessary()
    }

    private fun updateAttachmentCacheIfNecessary() {
        // concatWith subscribes to prefetchEvents only after initialKeepDownloadedStateSet
        // completes, so onCompleted fires only when both have completed. It reads keepDownloaded
        // at that moment, not when the chain was built.
        updateAttachmentCacheSubscription = initialKeepDownloadedStateSet.concatWith(prefetchEvents)
            .subscribeOnLifecycle(
                onError = null,
                onNext = null,
                onCompleted = {
                    if (trip?.keepDownloaded == true) {
                        updateAttachmentCache()
                    }
                }
            )
    }

    private fun updateTripDescriptionDisplay(tripDisplay: TripDisplay?, tripReportDisplay: TripReportDisplay?) {
        // With neither an invite message nor an estimated cost, the description is cleared by
        // passing null.
        if (tripDisplay?.inviteMessage.isNullOrEmpty() && tripReportDisplay?.estimatedCost == null) {
            return interactor?.updateTripDescriptionDisplay(null) ?: Unit
        }

        val inviteMessage = tripDisplay?.inviteMessage
        val estimatedBudget = tripReportDisplay?.let { tripReport ->
            when (tripReport.isCostPerPerson && !tripReport.estimatedCost.isNullOrBlank()) { // show PP option only if there is an estimated budget
                true -> "${tripReport.estimatedCost} per person"
                else -> tripReport.estimatedCost
            }
        }
        val secondaryLogoUrl = tripDisplay?.secondaryLogoUrl

        return interactor?.updateTripDescriptionDisplay(
            TripDescriptionDisplay(
                price = estimatedBudget,
                description = inviteMessage,
                secondaryLogoUrl = secondaryLogoUrl
            )
        ) ?: Unit
    }

    // The disabled-host check takes precedence over the unpublished check; both lead to the same
    // alert.
    fun checkTripStatus() {
        if (checkIfAppIsDisabled(host)) {
            return interactor?.alertUnavailableTrip() ?: Unit
        } else if (checkIfTripIsUnpublished(trip)) {
            return interactor?.alertUnavailableTrip() ?: Unit
        } else {
            return interactor?.handlePublishedTrip() ?: Unit
        }
    }

    fun copyInviteLink() {
        tripService.getInviteLink(tripId).subscribeOnLifecycle(onNext = { id -> interactor?.copyToClipboard(id) })
    }

    fun copyShareableLink() {
        tripService.getShareableLink(tripId).subscribeOnLifecycle(onNext = { link -> interactor?.copyToClipboard(link) })
    }

    private fun setHost(host: UserDisplay?) {
        this.host = host

        // Skips the agent display when the host's app access is disabled (showing the
        // unavailable-trip alert) or the trip is unpublished.
        if (checkIfAppIsDisabled(host)) return checkTripStatus()
        // The unpublished check here only suppresses the agent display, without raising the alert.
        if (checkIfTripIsUnpublished(trip)) return
        updateAgentDisplay(host, trip)
    }

    private fun checkForHost(id: Long) {
        // Cancelled first so only one host stream is ever active.
        hostSubscription?.unsubscribe()
        // Null users are dropped, so a host record that is missing keeps the previous host state.
        val debouncedHost = userService.monitorUserAsync(id).filterOutNulls().map { UserToUserDisplay(it) }
        hostSubscription = debouncedHost.subscribeOnMainThread(onNext = { setHost(it) })
    }

    private fun checkIfAppIsDisabled(currentHost: UserDisplay?): Boolean {
        // An unknown host counts as having access.
        val hasAccessToViewNativeApps = currentHost?.hasNativeApps ?: true
        return !hasAccessToViewNativeApps
    }

    private fun checkIfTripIsUnpublished(tripDisplay: TripDisplay?): Boolean {
        return tripDisplay?.publishingStatus == PublishingStatus.NOT_PUBLISHED.value
    }

    // Persists keepDownloaded as true, then tells the download UI.
    internal fun downloadFinished() {
        // update db
        tripService.updateKeepDownloadedPreference(true, tripId).subscribeOnMainThread()

        // notify ui
        downloadTripInteractor?.get()?.downloadFinished()
    }

    internal fun downloadTripSwitchFlipped(isDownloaded: Boolean) {
        if (isDownloaded) {
            downloadTripForOffline()
        } else {
            stoppedKeepingTripOffline()
        }
    }

    private fun canceledDownload() {
        // notify ui
        downloadTripInteractor?.get()?.canceledDownload()
    }

    // Returns true when there is no active network or the active one is not Wi-Fi.
    private fun shouldAlertBeforeDownloadingAttachments(): Boolean {
        val connectivityManager = globalContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

        // skip alert if connected to WiFi
        return !(activeNetwork?.type == ConnectivityManager.TYPE_WIFI)
    }

    private fun alertBeforeDownloadingAttachments() {
        interactor?.showAlertBeforeDownloadingTrip({
            startDownload()
        }, {
            canceledDownload()
        })
    }

    private fun downloadTripForOffline() {
        if (shouldAlertBeforeDownloadingAttachments()) {
            alertBeforeDownloadingAttachments()
        } else {
            startDownload()
        }
    }

    // Because prefetchEvents replays its terminal event, a download started after event prefetch
    // has already finished continues at once with attachments. If the prefetch failed, it reports
    // the failure immediately.
    private fun startDownload() {
        // notify ui
        downloadTripInteractor?.get()?.beganDownload()

        // tell repository to start caching
        prefetchEventsSubscription?.unsubscribe()

        prefetchEventsSubscription = prefetchEvents.subscribeOnMainThread(
            onError = { tripDownloadFailed(it) },
            onComplete = {
                downloadAllAttachments(
                    onCompletion = { downloadFinished() },
                    onError = { tripDownloadFailed(it) }
                )
            })
    }

    // Resets the stored preference to false so the trip is not treated as downloaded after a
    // failed attempt.
    internal fun tripDownloadFailed(e: Throwable) {
        tripService.updateKeepDownloadedPreference(
            keepDownloaded = false,
            tripId = tripId
        ).subscribeOnMainThread()
        interactor?.displayTripDownloadError(e)
        downloadTripInteractor?.get()?.downloadFailed()
    }

    // Both callbacks are optional; updateAttachmentCache and alertBeforeUpdatingDownloadedTrip
    // pass neither.
    private fun downloadAllAttachments(onCompletion: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        attachmentService.prefetchAllAttachments(tripId)
            .onBackpressureBuffer()
            .subscribeOnLifecycle(
                onError = { e -> onError?.invoke(e) },
                onCompleted = { onCompletion?.invoke() }
            )
    }

    private fun alertBeforeUpdatingDownloadedTrip() {
        interactor?.showAlertBeforeUpdatingDownloadedTrip({
            downloadAllAttachments()
        })
    }

    // Cancelling both waits keeps a pending event prefetch from starting an attachment download
    // after the user switches offline mode off.
    private fun stoppedKeepingTripOffline() {
        prefetchEventsSubscription?.unsubscribe()
        updateAttachmentCacheSubscription?.unsubscribe()
        tripService.updateKeepDownloadedPreference(
            keepDownloaded = false,
            tripId = tripId
        ).subscribeOnMainThread()

        // notify ui
        downloadTripInteractor?.get()?.stoppedKeepingOffline()
    }

    // Only user authorizations can request a PDF; with any other authorization, nothing happens
    // and the dialog is left as is.
    fun getPdfLink(dialog: AlertDialog) {
        (tripAuthorization as? TripUserAuthorization)?.let { auth ->
            tripService.getPdfLink(auth).subscribeOnLifecycle(
                onNext = { url -> interactor?.pdfLinkGenerated(url, dialog) },
                onError = { dialog.dismiss() }
            )
        }
    }

    fun openEditTrip() {
        tripService.getEditUrlPath(tripId).subscribeOnLifecycle(onNext = { id -> interactor?.openEditTripUrl(id) })
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // make this trip the current trip.
        tripService.setCurrentTripId(userId, tripId).subscribeOnMainThread()

        // update presentations on data change
        tripService.monitorTripAsync(tripId)
            .takeIfNotNull { it }
            .filter { it.isValid }
            .flatMap { trip ->
                userService.appStartupOnlyFindLoggedInAsync().flatMap { user ->
                    if (trip.isValid) {
                        Observable.just(Triple(
                            trip,
                            user,
                            trip.tripUsers?.firstOrNull { it.userId == user?.id }
                        ))
                    } else {
                        Observable.empty()
                    }
                }
            }
            .subscribeOnLifecycle(onNext = { (trip, user, tripUser) ->
                val tripDays = trip.tripDays

                when {
                    // A trip with tagged private events is blocked for non-members unless it is
                    // assignable to trip members. A logged-in user and a missing login get
                    // different messages.
                    tripUser == null && trip.hasTaggedPrivateEvents() && !trip.isAssignableToTripMember -> {
                        if (user != null) {
                            interactor?.userCannotViewTaggedTrip()
                        } else {
                            interactor?.notAuthenticatedToViewTaggedTrip()
                        }
                    }
                    else ->                        {
                        updateDaysDisplay(tripDays!!)

                        // Only the first emission after creation or refresh() prefetches events.
                        if (shouldRefreshEvents) {
                            refreshAllEvents(tripDays)
                        }

                    }
                }
            })

        tripService.monitorTripAsync(tripId)
            .doOnNext { }
            .doOnNext {
                // The viewing-as toggle updates on every non-null emission, before the debounce.
                if (it != null) {
                    shouldShowViewingAsView = shouldShowViewingAsView(it)
                    interactor?.toggleViewingAsView(shouldShowViewingAsView)
                }
            }
            .map { it?.let(TripToTripDisplay) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOnLifecycle(onNext = { setTrip(it) })

        tripService.monitorTripReportAsync(tripId)
            .filterOutNulls()
            .map { TripReportToDisplay(it) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOnLifecycle(onNext = { setTripReport(it) })

        prefetchEventImagesSubscription = tripEventService.monitorTripEventsByTrip(tripId)
            .takeIfNotNull { it }
            .filter { it.all { event -> event.isValid } }
            .map { TripEventImageUrls(it) }
            .flatMap { imageService.prefetchImageUrls(it!!) }
            .safeSubscribe()

        prefetchIdeaImagesSubscription = tripIdeaService.monitorAllTripIdeasByTrip(tripId)
            .takeIfNotNull { it }
            .filter { it.all { idea -> idea.isValid } }
            .map { TripIdeaImageUrls(it) }
            .flatMap { imageService.prefetchImageUrls(it!!) }
            .safeSubscribe()

        // The name is resolved from the first matching trip user, then followed live through the
        // user stream. A user with no full name falls back to the username.
        val subscription = viewingAsTripUserId?.let { tripUserId ->
            tripService.monitorTripUser(tripUserId).takeIfNotNull { it }.take(1)
                .flatMap { tripUser -> userService.monitorUserAsync(tripUser.userId!!) }
                .takeIfNotNull { it }
                .subscribeOnLifecycle(onNext = { interactor?.updateViewingAsName(it.fullName ?: it.username) })
        }

        if (subscription == null) {
            // With no trip user being viewed as, a fixed label is shown.
            interactor?.updateViewingAsName("Everyone")
        }

        // listen for app state change and refresh when the app returns to the foreground
        AppStateManager.monitorAppState()
            .observeOnMainThread()
            .skip(1)
            .subscribeOnLifecycle(onNext = { if (it == AppState.FOREGROUND) autoUpdateIfNeeded() })
    }

    // Cancels only the subscriptions kept in fields.
    override fun onViewDestroyed() {
        hostSubscription?.unsubscribe()
        prefetchEventsSubscription?.unsubscribe()
        updateAttachmentCacheSubscription?.unsubscribe()
        prefetchEventImagesSubscription?.unsubscribe()
        prefetchIdeaImagesSubscription?.unsubscribe()
    }

    override fun shouldShowViewingAsView(trip: Trip): Boolean {
        return super<ViewableAsTripUser>.shouldShowViewingAsView(trip)
    }

    private fun autoUpdateIfNeeded() {
        this.interactor ?: return

        val lastUpdatedInfo = this.interactor?.lastUpdatedTripInfoDate() ?: 0L

        // refresh when the last update is at least an hour old
        if (lastUpdatedInfo <= (System.currentTimeMillis() / 1000) - 3600) {
            refresh()
        }
    }

    // The getter throws until an interactor is attached; the setter ignores assignments because
    // the value always comes from the interactor.
    override var viewingAsTripUserId: Long?
        get() {
            val interactor = this.interactor ?: throw IllegalStateException("Do not access viewingAsTripUserId before interactor is exposed")
            return interactor.viewingAsTripUserId
        }
        set(value) {}

    override fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        super.handleAuthorizationChanged(tripUserAuthorization)

        interactor?.let {
            it.setViewingAsAuthorization(tripUserAuthorization)

            it.toggleViewingAsView(shouldShowViewingAsView)

            // Clears any saved-to-account result shown for the previous authorization.
            it.savedTripToAccount(null)
        }
    }

    fun saveTripToAccount(authorization: TripKeyAuthorization, userId: Long, dialog: AlertDialog) {
        // On success, the interactor records the result and reloads the trip with the dialog. On
        // error, it shows the failure with the dialog.
        tripService.joinTrip(authorization.tripKey, userId).subscribeOnMainThread(onNext = { success ->
            interactor?.run {
                savedTripToAccount(success)
                refreshTrip(dialog, success, userId)
            }

        },
        onError = {
            interactor?.failedToSaveTripToAccount(dialog)
        })
    }

    // Re-arms event prefetch: the next trip emission runs refreshAllEvents and completes the new
    // subject. Subscribers attached to the old subject are not moved over.
    internal fun refresh() {
        shouldRefreshEvents = true
        prefetchEvents = BehaviorSubject.create()
        aggregateService
            .appStartupData(tripAuthorization, false, true, true, null)
            .subscribeOnLifecycle(onError = { error ->
                interactor?.endRefresh()
                checkTripStatus()

                when (error) {
                    is RenbeviaNetworkException -> if (error.statusCode == HttpStatusCode.NotFound) {
                        // A not-found response removes the user from the trip. Other errors only
                        // end the refresh and recheck the status.
                        interactor?.kickFromTrip()
                    }
                }
            }, onCompleted = {
                interactor?.endRefresh()
                checkTripStatus()
                interactor?.setLastUpdatedTripInfoDate()
            })

        // View counts are fetched only in the pro flavor.
        if (appFlavor.isPro) {
            updateTripViews()
        }
    }

    // Created on first use, when the day list is first built.
    private val dayOfWeekFormatter: DateFormat by lazy  { DayOfWeekDateFormat() }
}
