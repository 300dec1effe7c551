/*
 * Activity for the trip plans screens. The base class is given the layout, and onCreate adds a
 * NavHostFragment for the trip graph only on a fresh start. It then hands the bound drawer views
 * to TripPlansNavigatable.setupDrawer, which stores its toggle in drawerToggle. The drawer's
 * logout item calls logout, which signs the user out through userService and restarts at
 * authentication. Back first closes an open drawer.
 */
package com.renbevia.renbevia.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.navigation.NavigationView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.EXTRA_USER_AUTHORIZATION
import com.renbevia.renbevia.core.uibases.OptionalUserAuthenticatedActivity
import com.renbevia.renbevia.core.uibases.TripPlansNavigatable
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.travefycommon.UserAuthorization

/**
 * Home of the trip plans flavors, with or without a signed-in user: hosts the navigation graph
 * [R.navigation.trip], which starts on the trips list, under a toolbar with the navigation drawer.
 */
class TripPlansNavigationActivity : OptionalUserAuthenticatedActivity(R.layout.tripplans_navigation), TripPlansNavigatable {
    /**
     * Looked up on first read from the window, so these must not be read before the content view
     * exists. onCreate reads them only after super.onCreate.
     */
    private val drawerLayout by bindView<DrawerLayout>(R.id.tripplans_drawer)
    private val navigationView by bindView<NavigationView>(R.id.tripplans_drawer_navigationview)

    /**
     * Assigned by setupDrawer when the drawer is shown, otherwise left null.
     */
    override var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Always true, so setupDrawer here never locks the drawer and always installs the toggle.
     */
    override fun shouldShowDrawer(): Boolean = true

    /**
     * The sign-in screen starts only once logout completes. On an error nothing navigates, and
     * subscribeOnMainThread logs and reports it.
     */
    override fun logout() {
        userService.logout().subscribeOnMainThread(onComplete = {
            startActivity(AuthenticationManagerActivity.defaultIntent(this))
            finish()
        })
    }

    /**
     * Only the super call reaches the back dispatcher, so navigation pops happen only while the
     * drawer is closed.
     */
    override fun onBackPressed() {
        // Back closes an open drawer first instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout holds an empty container; a restored activity gets its host back from the
        // fragment manager.
        if (savedInstanceState == null) {
            // setPrimaryNavigationFragment lets the host take part in back handling. commitNow
            // attaches it synchronously, before setupDrawer runs.
            val navHostFragment = NavHostFragment.create(R.navigation.trip)
            supportFragmentManager.beginTransaction()
                .replace(R.id.tripplans_navigation_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
        }

        // The last argument is -1 when no user is signed in.
        setupDrawer(this, navigationView, toolbar, supportActionBar, drawerLayout, getUserId() ?: -1)
    }

    companion object {
        /**
         * A null [userAuthorization] leaves the signed-in user to be looked up on start.
         */
        fun defaultIntent(context: Context, userAuthorization: UserAuthorization?) = Intent(context, TripPlansNavigationActivity::class.java).apply {
            putExtra(EXTRA_USER_AUTHORIZATION, userAuthorization)
            // The trips list becomes the root of a new task, so back cannot return to sign-in.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    // CLEAR_TASK only takes effect together with NEW_TASK, hence both.
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
