/*
 * Shows a user's trips as a two-page, tabbed pager with "Active" and "Archived" tabs, each page
 * backed by its own ProTripsFragment child. Whenever filteredTrips changes, the same list is
 * pushed to both pages with a different mode constant. Pull-to-refresh calls refresh(), and it is
 * enabled only while the pager is idle and the selected page is scrolled to its top. onCreate
 * hands any pending push message to Intercom and registers for push.
 */
package com.renbevia.renbevia.trips

import kotlin.properties.Delegates
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.views.SlidingTabLayout
import com.renbevia.travefycommon.RenbeviaLog
import io.intercom.android.sdk.Intercom
import java.lang.ref.WeakReference

class ProTripsListFragment : BaseTripsFragment<ProTripsListPresenter>(R.layout.pro_trips_list_fragment), ProTripsListInteractor {

    private val pushService = ServiceLocator.getPushService()

    override val presenter = ProTripsListPresenter(this)

    private var slidingTabLayout : SlidingTabLayout? = null
    /**
     * These use not-null delegates, so reading either one before onViewCreated assigns it throws
     * IllegalStateException, which means filteredTripsDidChange must not run earlier.
     */
    private var fragment0: ProTripsFragment by Delegates.notNull()
    private var fragment1: ProTripsFragment by Delegates.notNull()
    internal var swipeRefresh: SwipeRefreshLayout? = null
    private var viewPager: ViewPager? = null

    override fun enableRefreshView(enabled: Boolean) { swipeRefresh?.isEnabled = enabled }

    override fun filteredTripsDidChange() {
        // Both pages get the same filtered list, and only the mode constant tells them apart; the
        // weak reference lets a child call back without keeping this fragment alive.
        fragment0.tripsUpdated(filteredTrips, ProTripsFragment.MODE_ACTIVE, WeakReference(this))
        fragment1.tripsUpdated(filteredTrips, ProTripsFragment.MODE_ARCHIVED, WeakReference(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Intercom.client().handlePushMessage()
        val ctx = requireContext()
        pushService.registerIfNecessary(ctx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RenbeviaLog.d("creating trips list fragment $this")
        viewPager = view.findViewById(R.id.pro_trips_list_fragment_viewpager)
        slidingTabLayout = view.findViewById(R.id.pro_trips_list_fragment_slidingtablayout)
        swipeRefresh = view.findViewById(R.id.pro_trips_list_fragment_swiperefresh)

        // After recreation, the child FragmentManager already holds the pager's restored pages, so
        // reusing them keeps these fields pointing at the fragments actually shown; this expects
        // indexes 0 and 1 to both be ProTripsFragment.
        if (childFragmentManager.fragments.size > 0) {
            fragment0 = childFragmentManager.fragments[0] as ProTripsFragment
            fragment1 = childFragmentManager.fragments[1] as ProTripsFragment
        } else {
            fragment0 = ProTripsFragment.newInstance()
            fragment1 = ProTripsFragment.newInstance()
        }

        viewPager?.adapter = TripsViewPager(childFragmentManager)
        viewPager?.offscreenPageLimit = 3
        slidingTabLayout?.setDistributeEvenly(true)
        slidingTabLayout?.setViewPager(viewPager)

        swipeRefresh?.setOnRefreshListener {
            // The spinner is cleared when refresh() emits, through a lifecycle-bound subscription.
            subscribeOnLifecycle(refresh(), { swipeRefresh?.isRefreshing = false })
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // This only ever turns refresh off while a page is being dragged or settling;
                // turning it back on is left to onPageSelected and enableRefreshView.
                swipeRefresh?.let { it.isEnabled = it.isEnabled && state == ViewPager.SCROLL_STATE_IDLE }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                when (position) {
                    // Refresh is allowed only when the newly shown page has scroll offset 0, so a
                    // pull-down inside a scrolled list scrolls it instead of refreshing.
                    0 -> swipeRefresh?.isEnabled = fragment0.scrollOffset == 0
                    1 -> swipeRefresh?.isEnabled = fragment1.scrollOffset == 0
                }
            }
        })
    }



    /**
     * The adapter has exactly 2 pages: index 0 maps to fragment0 ("Active") and index 1 to
     * fragment1 ("Archived"), and any other position throws.
     */
    private inner class TripsViewPager(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount() = 2

        override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> fragment0
                1 -> fragment1
                else -> throw IllegalStateException("Position can only be 0,1 or 2. Was $position")
            }

        override fun getPageTitle(position: Int): CharSequence =
            when (position) {
                0 -> "Active"
                1 -> "Archived"
                else -> throw IllegalStateException("Position should only be 0 1 or 2! Was $position")
            }
    }
}
