/*
 * Exposes the navigation graph's global admin action through this fragment's directions class by
 * delegating to the graph's directions.
 */
package com.renbevia.renbevia.ui.trips

import androidx.navigation.NavDirections

import com.renbevia.renbevia.TripsNavigationGraphDirections

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class TripReportsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections =
        TripsNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
