/*
 * Keeps a list of trips that can be searched by name and sorted by a chosen option, and passes the
 * result to subclasses through filteredTripsDidChange. While the fragment is resumed, trips arrive
 * from BaseTripsViewModel and are stored in allTrips. The allTrips setter filters them by the
 * SearchView query, sorts them by currentSortOption and assigns filteredTrips, whose setter calls
 * the hook. Changing the query or the sort option re-runs this chain over the stored trips without
 * fetching new data.
 */
package com.renbevia.renbevia.trips

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.CallSuper
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.renbevia.core.uibases.IBaseUserPresenter
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.add
import com.renbevia.travefycommon.isPro
import rx.Observable
import rx.Subscription
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class BaseTripsFragment<T : IBaseUserPresenter>(layoutId: Int) :
    BaseUserFragment<T>(layoutId), TripsActivityCallbacks {
    /**
     * Set in onCreate; refresh and onResume dereference it with !!, so they must not run before
     * onCreate.
     */
    private var viewModel: BaseTripsViewModel? = null

    private var searchView: SearchView? = null

    /**
     * False until onCreateOptionsMenu has created the SearchView, so trips are shown unfiltered
     * before the menu exists.
     */
    val isSearching: Boolean
        get() = searchView?.query?.isNotEmpty() ?: false

    private val tripService: TripService = ServiceLocator.tripService
    private val userService: UserService = ServiceLocator.userService

    private var tripsSubscription: Subscription? = null

    /**
     * Setting this re-sorts the stored trips at once; the default shows the most recently active
     * trips first.
     */
    internal var currentSortOption = BaseTripsFragment.SortOption.ACTIVE_DESC
        set(value) {
            field = value
            setTrips(allTrips)
        }

    /**
     * Trips as delivered, before search and sort; reassigning it, even to itself, recomputes
     * filteredTrips.
     */
    internal var allTrips: List<TripReportDisplay> = listOf()
        set(value) {
            field = value
            val trueFilteredTrips = mutableListOf<TripReportDisplay>()
            value.forEach {
                // The !! holds because isSearching is true only when searchView is set; a trip
                // with a null name never matches a non-empty query.
                if (!isSearching || it.name?.contains(searchView!!.query, ignoreCase = true) == true) {
                    trueFilteredTrips.add(it)
                }
            }

            when (currentSortOption) {
                SortOption.ACTIVE_DESC -> {
                    // A missing activity date becomes a date about 10000 days in the past, so in
                    // this descending order those trips sort after dated ones.
                    val noDatePlaceholder = Date().add(-10000, TimeUnit.DAYS)
                    filteredTrips = trueFilteredTrips.sortedByDescending { it.lastActivity ?: noDatePlaceholder }
                }
                SortOption.ACTIVE_ASC -> {
                    // Here a missing date becomes about 10000 days ahead, so undated trips again
                    // come last in ascending order.
                    val noDatePlaceholder = Date().add(10000, TimeUnit.DAYS)
                    filteredTrips = trueFilteredTrips.sortedBy { it.lastActivity ?: noDatePlaceholder }
                }
                SortOption.CREATED_DESC -> filteredTrips = trueFilteredTrips.sortedByDescending { it.id }
                SortOption.CREATED_ASC -> filteredTrips = trueFilteredTrips.sortedBy { it.id }
                SortOption.START_DATE_DESC -> {
                    val noDatePlaceholder = Date().add(-10000, TimeUnit.DAYS)
                    filteredTrips = trueFilteredTrips.sortedByDescending { it.dateStart ?: noDatePlaceholder }
                }
                SortOption.START_DATE_ASC -> {
                    val noDatePlaceholder = Date().add(10000, TimeUnit.DAYS)
                    filteredTrips = trueFilteredTrips.sortedBy { it.dateStart ?: noDatePlaceholder }
                }
                // Names are compared in lowercase so letter case does not split the order; a null
                // name counts lower than any name, so it lands last here and first in NAME_ASC.
                SortOption.NAME_DESC -> filteredTrips = trueFilteredTrips.sortedByDescending { it.name?.lowercase(Locale.getDefault()) }
                SortOption.NAME_ASC -> filteredTrips = trueFilteredTrips.sortedBy { it.name?.lowercase(Locale.getDefault()) }
            }
        }

    internal var filteredTrips: List<TripReportDisplay> = listOf()
        set(value) {
            field = value
            // Every new filtered list, including one identical to the last, reaches the subclass
            // hook.
            filteredTripsDidChange()
        }

    internal abstract fun filteredTripsDidChange()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same BaseTripsViewModel, with the refresh it started,
        // outlives configuration changes; the factory passes the user id and authorization on.
        viewModel = ViewModelProvider(
            this, BaseTripsViewModelFactory(userId, userAuthorization)
        ).get(BaseTripsViewModel::class.java)

        setHasOptionsMenu(true)
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_and_sort, menu)

        // Only the pro flavor makes the activity-date and created-date sort items visible here.
        if (appFlavor.isPro) {
            menu.findItem(R.id.menu_sort_activedate_descending).isVisible = true
            menu.findItem(R.id.menu_sort_created_descending).isVisible = true

            menu.findItem(R.id.menu_sort_activedate_ascending).isVisible = true
            menu.findItem(R.id.menu_sort_created_ascending).isVisible = true
        }

        searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView!!.queryHint = "Search for a trip…"
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = true

            // Assigning allTrips to itself triggers its setter, so the list is filtered again with
            // the new query.
            override fun onQueryTextChange(newText: String?): Boolean {
                allTrips = allTrips
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sort_activedate_ascending -> currentSortOption = SortOption.ACTIVE_ASC
            R.id.menu_sort_activedate_descending -> currentSortOption = SortOption.ACTIVE_DESC

            R.id.menu_sort_created_ascending -> currentSortOption = SortOption.CREATED_ASC
            R.id.menu_sort_created_descending -> currentSortOption = SortOption.CREATED_DESC

            R.id.menu_sort_startdate_ascending -> currentSortOption = SortOption.START_DATE_ASC
            R.id.menu_sort_startdate_descending -> currentSortOption = SortOption.START_DATE_DESC

            R.id.menu_sort_name_descending -> currentSortOption = SortOption.NAME_DESC
            R.id.menu_sort_name_ascending -> currentSortOption = SortOption.NAME_ASC
        }

        // Sort items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Stops trip updates while the fragment is not resumed; onResume subscribes again.
        tripsSubscription?.unsubscribe()
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Each emission replaces allTrips, which runs search and sort again.
        tripsSubscription = viewModel!!.monitorTripReports().subscribeOnMainThread(
            { setTrips(it) }
        )
    }

    /**
     * Makes a call to refresh trip reports
     *
     * @return An [Observable] of [Unit] to which subscribers can attach to in the case that they need to determine when the refresh call is done
     */
    protected fun refresh(): Observable<Unit> =
        viewModel!!.refresh()

    /**
     * Also the entry point for TripsActivityCallbacks callers to push trips in directly.
     */
    override fun setTrips(trips: List<TripReportDisplay>) {
        allTrips = trips
    }

    enum class SortOption {
        ACTIVE_DESC,
        ACTIVE_ASC,
        CREATED_DESC,
        CREATED_ASC,
        START_DATE_DESC,
        START_DATE_ASC,
        NAME_DESC,
        NAME_ASC
    }

}
