/*
 * While the activity is resumed, a combined user and trip-report stream feeds setTrips. That
 * assignment runs the allTrips setter, which filters by the search text, sorts by the current
 * option and writes filteredTrips, and writing filteredTrips calls filteredTripsDidChange. Typing
 * in the search box or choosing a sort assigns allTrips to itself, so the same pipeline runs again
 * on the trips already held. refresh only returns an Observable, and its caller decides when to
 * subscribe.
 */
package com.renbevia.renbevia.trips

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.rootView
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.OptionalUserAuthenticatedActivity
import com.renbevia.renbevia.login.LoginActivity
import com.renbevia.travefycommon.extensions.add
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import rx.Observable
import rx.Subscription
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.renbevia.renbevia.trips.BaseTripsFragment.SortOption

/**
 * Base for trip list activities that work with or without a signed-in user. Holds the user's trip
 * reports, applies the search query and the chosen sort order from the search and sort menu, and
 * hands the result to subclasses through filteredTripsDidChange.
 */
abstract class BaseUserOptionalTripsActivity(@LayoutRes layoutId: Int) :
    OptionalUserAuthenticatedActivity(layoutId), TripsActivityCallbacks {

    /**
     * Taken from ServiceLocator when the activity is constructed.
     */
    private val tripService: TripService = ServiceLocator.tripService
    private var searchView: SearchView? = null
    private var tripsSubscription: Subscription? = null
    /**
     * Starts as most recent activity first and lasts only as long as this activity instance.
     */
    private var currentSortOption = SortOption.ACTIVE_DESC

    /**
     * Runs on every assignment, including self-assignment. Before the menu exists searchView is
     * null and nothing is filtered out. With a query, trips whose name is null never match, and
     * matching ignores case, so "rome" matches "Rome Trip".
     */
    private var allTrips: List<TripReportDisplay> = listOf()
        set(value) {
            field = value
            val query = searchView?.query
            // Trips with no date sort last: the placeholder lies about 10000 days away.
            val matching = value.filter { query.isNullOrEmpty() || it.name?.contains(query, ignoreCase = true) == true }
            // Both placeholders are computed from the current time on each run. A missing date
            // becomes the far past when sorting descending and the far future when sorting
            // ascending, so it ends up last either way.
            val pastPlaceholder = Date().add(-10000, TimeUnit.DAYS)
            val futurePlaceholder = Date().add(10000, TimeUnit.DAYS)
            filteredTrips = when (currentSortOption) {
                SortOption.ACTIVE_DESC -> matching.sortedByDescending { it.lastActivity ?: pastPlaceholder }
                SortOption.ACTIVE_ASC -> matching.sortedBy { it.lastActivity ?: futurePlaceholder }
                // Creation order is taken from the id, so larger ids count as newer.
                SortOption.CREATED_DESC -> matching.sortedByDescending { it.id }
                SortOption.CREATED_ASC -> matching.sortedBy { it.id }
                SortOption.START_DATE_DESC -> matching.sortedByDescending { it.dateStart ?: pastPlaceholder }
                SortOption.START_DATE_ASC -> matching.sortedBy { it.dateStart ?: futurePlaceholder }
                // Names are compared in lower case using the default locale. Kotlin orders null
                // below any value, so unnamed trips come last in NAME_DESC and first in NAME_ASC.
                SortOption.NAME_DESC -> matching.sortedByDescending { it.name?.lowercase(Locale.getDefault()) }
                SortOption.NAME_ASC -> matching.sortedBy { it.name?.lowercase(Locale.getDefault()) }
            }
        }

    /**
     * Only the allTrips setter writes this. Every write notifies subclasses, even when the list is
     * unchanged.
     */
    internal var filteredTrips: List<TripReportDisplay> = listOf()
        private set(value) {
            field = value
            filteredTripsDidChange()
        }

    internal abstract fun filteredTripsDidChange()

    /**
     * False until the menu has created the search view and text has been typed.
     */
    fun isSearching(): Boolean = searchView?.query?.isNotEmpty() ?: false

    fun setCurrentSortOption(sortOption: SortOption) {
        currentSortOption = sortOption
        // The self-assignment re-runs the filter and sort with the new option.
        allTrips = allTrips
    }

    override fun setTrips(trips: List<TripReportDisplay>) {
        allTrips = trips
    }

    override fun onResume() {
        super.onResume()
        // Without a user no subscription starts, and the list keeps what it had.
        val userId = getUserId() ?: return
        // combineLatest emits once both sources have emitted, and again whenever either one
        // changes. Null users are filtered out, so no list appears until a user is present. Each
        // emission rebuilds every TripReportDisplay with the latest user.
        tripsSubscription = Observable.combineLatest(
            userService.monitorUserAsync(userId).filterOutNulls(),
            tripService.monitorTripReports(userId)
        ) { user, tripReports -> tripReports.map { TripReportDisplay(it, user) } }
            .subscribeOnMainThread({ setTrips(it) })
    }

    override fun onPause() {
        // Unsubscribed on pause; onResume makes a fresh subscription, so updates only arrive while
        // the activity is in the foreground.
        tripsSubscription?.unsubscribe()
        super.onPause()
    }

    /**
     * Refreshes the user and the trip reports; without a user there is nothing to refresh.
     */
    fun refresh(): Observable<Unit> {
        // Observable.just(Unit) emits once and completes, so a caller's refresh ends at once when
        // no one is signed in.
        val authorization = userAuthorization ?: return Observable.just(Unit)
        return Observable.combineLatest(
            userService.refreshUser(authorization.userId, authorization),
            tripService.refreshTripReports(authorization)
        ) { _, _ -> }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_and_sort, menu)
        // If the action view is not a SearchView, searchView stays null and search filtering never
        // runs.
        searchView = menu.findItem(R.id.menu_search).actionView as? SearchView
        searchView?.queryHint = "Search for a trip…"
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, because filtering already happens on every change.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke re-filters the trips already held; nothing is fetched.
                allTrips = allTrips
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than the eight sort entries go to the superclass; handled ones return true.
        when (item.itemId) {
            R.id.menu_sort_activedate_ascending -> setCurrentSortOption(SortOption.ACTIVE_ASC)
            R.id.menu_sort_activedate_descending -> setCurrentSortOption(SortOption.ACTIVE_DESC)
            R.id.menu_sort_created_ascending -> setCurrentSortOption(SortOption.CREATED_ASC)
            R.id.menu_sort_created_descending -> setCurrentSortOption(SortOption.CREATED_DESC)
            R.id.menu_sort_startdate_ascending -> setCurrentSortOption(SortOption.START_DATE_ASC)
            R.id.menu_sort_startdate_descending -> setCurrentSortOption(SortOption.START_DATE_DESC)
            R.id.menu_sort_name_descending -> setCurrentSortOption(SortOption.NAME_DESC)
            R.id.menu_sort_name_ascending -> setCurrentSortOption(SortOption.NAME_ASC)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Asks before deleting the signed-in user's account; once it is deleted and the session ended,
     * the login screen opens.
     */
    fun showDeleteAccountConfirmation() {
        // Without a signed-in user no dialog is shown.
        val userId = getUserId() ?: return
        // The logout runs only after the deletion succeeds. An error at either step shows the
        // snackbar, and completion opens the login screen and finishes this activity.
        AlertDialog.Builder(this, R.style.AlertDialogRed)
            .setTitle("Delete Account")
            .setMessage("Are You Sure You Want To Delete Your Account?")
            .setPositiveButton("Delete Account") { _, _ ->
                userService.deleteUser(userId).observeOnMainThread()
                    .flatMap { userService.logout() }
                    .subscribeOnMainThread(
                        onError = { rootView?.snack("There was a problem deleting your account. Please try again later.") },
                        onComplete = {
                            startActivity(LoginActivity.defaultIntent(this))
                            finish()
                        })
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
