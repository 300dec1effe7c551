/*
 * Gives the trips graph its global admin action by delegating to
 * TripplansNavigationGraphDirections.
 */
package com.renbevia.renbevia

import androidx.navigation.NavDirections

class TripsNavigationGraphDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = TripplansNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
