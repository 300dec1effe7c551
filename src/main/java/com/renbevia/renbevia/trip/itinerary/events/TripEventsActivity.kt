/*
 * Shows a trip's events in a swipeable pager: one TripEventsFragment page per trip day, ordered by
 * ordinal, or a single page when the intent carries a trip event id. Days come from monitoring the
 * trip, and each emission replaces the day list and tells the adapter to rebind its pages. The day
 * id passed in the intent selects the starting page only once. Selecting a page sets the toolbar
 * title to that day's formatted title, and a ViewingAsTripUserIdChanged bus event closes the
 * screen.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.formattedDayTitle
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.renbevia.trip.itinerary.days.ViewingAsTripUserIdChanged
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.extensions.UTC
import com.renbevia.travefycommon.extensions.takeIfNotNull
import java.text.DateFormat
import java.text.SimpleDateFormat

class TripEventsActivity : TripAuthenticatedActivity(R.layout.activity_day_events), ViewableAsTripUser {
    companion object {
        /**
         * The getters below read a missing id extra as -1 and turn it back into null.
         */
        fun defaultIntent(
            context: Context,
            tripAuthorization: TripAuthorization,
            tripDayId: Long?,
            tripEventId: Long?,
            title: String,
            viewingAsTripUserId: Long?,
        ): Intent = Intent(context, TripEventsActivity::class.java).apply {
            putExtra("tripAuthorization", tripAuthorization)
            putExtra("tripDayId", tripDayId)
            putExtra("title", title)
            putExtra("tripEventId", tripEventId)
            putExtra("viewingAsTripUserId", viewingAsTripUserId)
        }
    }

    /**
     * Because -1 is the "absent" sentinel, a real id of -1 would also read as null.
     */
    private val tripDayId: Long? get() = intent?.getLongExtra("tripDayId", -1L)?.takeIf { it != -1L }
    val defaultTitle: String get() = intent!!.getStringExtra("title") ?: ""
    val tripEventId: Long? get() = intent.getLongExtra("tripEventId", -1L).takeIf { it != -1L }

    private var initialDayId: Long? = null
    private var tripDays: List<TripDay> = emptyList()
    private lateinit var pager: ViewPager
    private val dayOfWeekFormatter: DateFormat by lazy {
        SimpleDateFormat("EEEE").UTC()
    }

    override var viewingAsTripUserId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value already exists while the base class's onCreate
        // runs.
        viewingAsTripUserId =
            intent.getLongExtra("viewingAsTripUserId", -1L).takeIf { it != -1L }

        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pager = findViewById<ViewPager>(R.id.pager)!!
        pager.adapter = TripEventsPagerAdapter(supportFragmentManager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position indexes the sorted tripDays list, so page 2 shows the day with the
                // third-lowest ordinal.
                val tripDay = tripDays[position]
                val formattedDayTitle = tripDay.formattedDayTitle(position, dayOfWeekFormatter)

                supportActionBar?.title = formattedDayTitle
            }
        })

        supportActionBar?.title = defaultTitle

        // Any change of the viewing user closes this screen instead of reloading it.
        RxBus.listen(ViewingAsTripUserIdChanged::class.java).subscribeOnLifecycle({
            finish()
        })

        initialDayId = tripDayId
        tripService.monitorTripAsync(tripId)
            .takeIfNotNull { it }
            .subscribeOnLifecycle({ trip ->
                val realmDays = trip.tripDays ?: return@subscribeOnLifecycle
                // Sort days
                tripDays = realmDays.sortedBy { it.ordinal }

                // This makes the pager call getItemPosition for each existing fragment, so pages
                // follow their days to new positions.
                pager.adapter?.notifyDataSetChanged()

                if (initialDayId != null) {
                    // Swipe to initial day once
                    val tripDayIndex = tripDays.indexOfFirst { it.id == initialDayId }
                    pager.currentItem = tripDayIndex

                    // Clear initial day so we don't re-swipe the view pager on data changes
                    initialDayId = null
                }
            })

        // Runs after the screen is set up, so a missing title extra fails onCreate even though
        // defaultTitle would fall back to an empty string.
        if (intent?.getStringExtra("title") == null) {
            throw IllegalArgumentException("TripEventsActivity requires a title extra of type String")
        }
    }

    /**
     * With this behaviour, only the page on screen is moved to the resumed state.
     */
    private inner class TripEventsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            if (tripEventId != null) {
                // Only show one item when a single trip event is requested
                return 1
            }
            return tripDays.size
        }

        override fun getItem(position: Int): Fragment {
            if (tripEventId != null) {
                // Return fragment for the single trip event
                return TripEventsFragment.newInstance(null, tripEventId)
            }
            // Return fragment for trip day
            return TripEventsFragment.newInstance(tripDays[position].id!!, null)
        }

        /**
         * The day id is the page's id, so a day that changes position keeps the same fragment
         * rather than getting a new one.
         */
        override fun getItemId(position: Int): Long {
            if (tripEventId != null) {
                return position.toLong()
            }
            return tripDays[position].id!!
        }

        // A page keeps its fragment while its day is still listed, at the day's new position.
        override fun getItemPosition(`object`: Any): Int {
            // In single-event mode the one page never moves or goes away.
            if (tripEventId != null) return PagerAdapter.POSITION_UNCHANGED
            val index = tripDays.indexOfFirst { it.id == (`object` as TripEventsFragment).tripDayId }
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }
    }
}
