/*
 * Shows the user's trips in two swipeable tabs, Active and Past, inside a navigation drawer, for a
 * user who may or may not be signed in. Each time the base class reports a new filtered trip list,
 * both PersonalTripsFragment instances get the same list plus a mode that picks which trips they
 * show. A pull-to-refresh gesture and onCreate itself both call refresh() and clear the spinner
 * when it completes. The page listener and enableRefreshView decide when the gesture is allowed.
 * The drawer menu is trimmed to fit the current user, build type and app flavor, and its header is
 * filled from the monitored user record.
 */
package com.renbevia.renbevia.trips

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.mikhaellopez.circularimageview.CircularImageView
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.extensions.textValue
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.views.SlidingTabLayout
import com.renbevia.renbevia.login.LoginActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isDebug
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import kotlin.properties.Delegates
import com.renbevia.renbevia.trips.BaseTripsFragment.SortOption

class PersonalTripsActivity : BaseUserOptionalTripsActivity(R.layout.trips_activity) {

    /**
     * Delegates.notNull throws if read before assignment, so onCreate must set both fragments
     * before filteredTripsDidChange or the page listener reads them.
     */
    private var fragment0: PersonalTripsFragment by Delegates.notNull()
    private var fragment1: PersonalTripsFragment by Delegates.notNull()

    private val viewPager: ViewPager by bindView(R.id.trips_activity_viewpager)
    private val slidingTabLayout: SlidingTabLayout by bindView(R.id.trips_activity_slidingtablayout)
    internal val swipeRefresh: SwipeRefreshLayout by bindView(R.id.trips_activity_swiperefresh)

    /**
     * This item is added to the drawer menu at runtime rather than from a resource, so the number
     * must not clash with any id in the drawer menu.
     */
    internal val ADMIN_MENU_ID = 3412 // menu item id of the admin entry
    private val drawerLayout : DrawerLayout by bindView(R.id.trips_activity_drawer)
    internal val navigationView : NavigationView by bindView(R.id.trips_activity_navigationview)

    private var drawerToggle : ActionBarDrawerToggle? = null

    override fun enableRefreshView(enabled: Boolean) {
        swipeRefresh.isEnabled = enabled
    }

    /**
     * Both tabs get the whole filtered list; only the mode differs, so the split into active and
     * past happens inside the fragment.
     */
    override fun filteredTripsDidChange() {
        fragment0.tripsUpdated(filteredTrips, PersonalTripsFragment.MODE_ACTIVE)
        fragment1.tripsUpdated(filteredTrips, PersonalTripsFragment.MODE_PAST)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        drawerToggle?.onConfigurationChanged(newConfig);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (appFlavor == AppFlavor.RENBEVIA_TRIP_PLANS) {
            findViewById<ImageView>(R.id.trips_activity_toolbar_logo)?.toVisible()
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        viewPager.adapter = TripsViewPager(supportFragmentManager)
        viewPager.offscreenPageLimit = 3
        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setViewPager(viewPager)

        // FragmentPagerAdapter tags its fragments as "android:switcher:<pagerId>:<position>".
        // After the activity is recreated, this lookup reuses the restored fragment, so the fields
        // point at the instances the pager actually shows. A new instance is made only on a fresh
        // start.
        fragment0 = supportFragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:0") as? PersonalTripsFragment
            ?: PersonalTripsFragment.newInstance()
        fragment1 = supportFragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:1") as? PersonalTripsFragment
            ?: PersonalTripsFragment.newInstance()

        // A pull reloads through refresh(). The spinner is turned off only when the load
        // completes.
        swipeRefresh.setOnRefreshListener {
            refresh().subscribeOnLifecycle(onCompleted = {
                swipeRefresh.isRefreshing = false
            })
        }

        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Dragging disables the refresh gesture, so a sideways swipe is not taken as a
                    // pull. Returning to idle does not turn it back on if it was already off. Only
                    // onPageSelected or enableRefreshView can re-enable it.
                    swipeRefresh.isEnabled = swipeRefresh.isEnabled && state == ViewPager.SCROLL_STATE_IDLE
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    when (position) {
                        // Refresh is allowed only when the newly shown tab is scrolled to the top.
                        // For example, an offset of 0 enables it, and an offset of 120 leaves it
                        // disabled.
                        0 -> swipeRefresh.isEnabled = fragment0.scrollOffset == 0
                        1 -> swipeRefresh.isEnabled = fragment1.scrollOffset == 0
                    }
                }
            }
        )

        // The first load runs on every creation, including recreation after a configuration
        // change.
        refresh().subscribeOnLifecycle(onCompleted = {
            swipeRefresh.isRefreshing = false
        })

        setupDrawer()
        ServiceLocator.pushService.registerIfNecessary(this)

        // Start-date ascending is applied on every creation.
        setCurrentSortOption(SortOption.START_DATE_ASC)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The toggle's icon is synced only after the drawer's restored open or closed state is
        // known.
        drawerToggle?.syncState()
    }

    private fun setupDrawer() {
        val nameView = navigationView.getHeaderView(0).findViewById<TextView>(R.id.drawer_header_textview_name)
        val emailView = navigationView.getHeaderView(0).findViewById<TextView>(R.id.drawer_header_textview_email)
        val imageView = navigationView.getHeaderView(0).findViewById<CircularImageView>(R.id.drawer_header_imageview)

        // Outside debug and beta builds the test-crash entry is removed, so its handler below can
        // only be reached in those builds.
        if (!isDebug && !isBeta) {
            navigationView.menu.removeItem(R.id.menu_drawer_test_crashlytics)
        }

        if (appFlavor != AppFlavor.RENBEVIA_TRIP_PLANS) {
            navigationView.menu.removeItem(R.id.menu_drawer_tripplans_info)
        }

        // A signed-in user sees no sign-in entry. The header is filled each time the monitored
        // user record emits, and a null record leaves the fields empty.
        if (getUserId() != null) {
            navigationView.menu.removeItem(R.id.menu_drawer_signin_or_create_account)
            userService.monitorUserAsync(getUserId()!!).subscribeOnLifecycle({
                emailView?.text = it?.username
                nameView?.text = it?.fullName
                imageView?.loadUrl(it?.imageUrl)


                // The item is removed before it is added, so repeated emissions for a sys-admin
                // never stack duplicate Admin entries.
                if (it?.isSysAdmin == true) {
                    navigationView.menu.removeItem(ADMIN_MENU_ID)
                    navigationView.menu.add(0, ADMIN_MENU_ID, 0, "Admin")
                }
            })
        }

        // Without a user, the account deletion and logout entries have nothing to act on, so they
        // are removed.
        if (getUserId() == null) {
            navigationView.menu.removeItem(R.id.menu_drawer_delete_account)
            navigationView.menu.removeItem(R.id.menu_drawer_personal_logout)
        }

        // The same string is passed as both the open and the close accessibility description.
        // drawerToggle is non-null from this point on.
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        drawerLayout.addDrawerListener(drawerToggle!!)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_drawer_test_crashlytics -> {
                    // Throwing from the listener crashes the app.
                    throw RuntimeException("Test Crash")
                }
                R.id.menu_drawer_tripplans_info -> {
                    openWebPage("https://planner-info.example")
                }
                R.id.menu_drawer_delete_account -> {
                    showDeleteAccountConfirmation()
                }
                R.id.menu_drawer_personal_logout -> {
                    // The login screen starts and this activity finishes only after logout
                    // completes on the main thread. If logout fails, the user stays here.
                    userService.logout()
                        .subscribeOnMainThread(onComplete = {
                            startActivity(LoginActivity.defaultIntent(this))
                            finish()
                        })
                }
                R.id.menu_drawer_signin_or_create_account -> {
                    startActivity(LoginActivity.defaultIntent(this))
                }
                ADMIN_MENU_ID -> {
                    val builder = AlertDialog.Builder(this);
                    builder.setTitle("Invite Code")
                    val input = EditText(this)
                    input.hint = "Creep Link"
                    input.setTextColor(Color.BLACK)
                    builder.setView(input)
                    // The typed text is passed to LoginActivity under the "creepLink" extra, and
                    // this activity then finishes.
                    builder.setPositiveButton("Creep In") { dialog, which ->
                        startActivity<LoginActivity>("creepLink" to input.textValue)
                        finish()
                    }
                    builder.setNegativeButton("Cancel") { dialog, _ ->
                    }

                    builder.show()
                }
            }
            // Every selection closes the drawer, including the ones that only open a dialog.
            drawerLayout.closeDrawers()
            // Returning true marks the item as handled.
            true
        }

        drawerToggle?.syncState()
    }

    /**
     * Both pages are the activity's own fragment fields, so the adapter never creates fragments
     * itself.
     */
    private inner class TripsViewPager(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> fragment0
                1 -> fragment1
                else -> throw IllegalStateException("Position can only be 0,1 or 2. Was $position")
            }

        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> "Active"
            1 -> "Past"
            else -> throw IllegalStateException("Position should only be 0 or 1! Was $position")
        }
    }

    companion object {
        /**
         * NEW_TASK together with CLEAR_TASK starts this activity as the root of a fresh task. This
         * clears any earlier screens, such as login, from the back stack. The optional
         * authorization travels under the "userAuthorization" extra.
         */
        fun defaultIntent(context: Context, userAuthorization: UserAuthorization?): Intent {
            val intent = context.intentFor<PersonalTripsActivity>("userAuthorization" to userAuthorization)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
