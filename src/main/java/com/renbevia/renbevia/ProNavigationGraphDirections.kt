/*
 * Builds the global admin navigation as argument-free ActionOnlyNavDirections wrapping the
 * action_global_admin_fragment action id.
 */
package com.renbevia.renbevia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProNavigationGraphDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_admin_fragment)
  }
}
