/*
 * Exposes the trips graph's global admin action under this fragment's directions class, which has
 * no public constructor.
 */
package com.renbevia.renbevia.trips

import androidx.navigation.NavDirections
import com.renbevia.renbevia.TripsNavigationGraphDirections

class ProTripsListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = TripsNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
