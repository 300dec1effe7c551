/*
 * Contract for screens with a navigation drawer: they hold the drawer toggle, decide whether to
 * show the drawer, build it from the views for a given trip, and handle logout.
 */
package com.renbevia.renbevia.core.uibases

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

interface Navigatable {

	var drawerToggle: ActionBarDrawerToggle?

	fun logout()

	fun shouldShowDrawer(): Boolean

	fun setupDrawer(
		activity: AppCompatActivity,
		navigationView: NavigationView,
		toolbar: Toolbar?,
		actionBar: ActionBar?,
		drawerLayout: DrawerLayout,
		tripId: Long
	)
}
