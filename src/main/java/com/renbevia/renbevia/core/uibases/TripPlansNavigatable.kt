/*
 * Default drawer wiring for the trip plans activities. setupDrawer either locks the drawer shut or
 * installs an ActionBarDrawerToggle. In the second case it stores the toggle in drawerToggle and
 * routes drawer item taps.
 */
package com.renbevia.renbevia.core.uibases

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.renbevia.renbevia.R

/**
 * The navigation drawer of the trip plans screens: the drawer opens from the toolbar only when
 * [shouldShowDrawer] says so, and its logout item calls [logout].
 */
interface TripPlansNavigatable : Navigatable {

    override fun setupDrawer(
        activity: AppCompatActivity,
        navigationView: NavigationView,
        toolbar: Toolbar?,
        actionBar: ActionBar?,
        drawerLayout: DrawerLayout,
        tripId: Long
    ) {
        // A screen without the drawer keeps it closed and leaves the Up button to the activity.
        if (!shouldShowDrawer()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return
        }

        // The same string serves as the open and the close accessibility description.
        val toggle = ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        drawerToggle = toggle
        drawerLayout.addDrawerListener(toggle)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Every item closes the drawer and is reported as handled, so it is shown selected. Only
        // the logout item triggers an action.
        navigationView.setNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.userLogout) {
                logout()
            }
            drawerLayout.closeDrawers()
            true
        }

        // Makes the toggle icon match the drawer's current open state, for example after a
        // restore.
        toggle.syncState()
    }
}
