/*
 * Exposes the global admin action inside the admin fragment by delegating to
 * TripplansNavigationGraphDirections, which builds argument-free action-only directions.
 */
package com.renbevia.renbevia.admin

import androidx.navigation.NavDirections
import com.renbevia.renbevia.TripplansNavigationGraphDirections

class AdminFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = TripplansNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
