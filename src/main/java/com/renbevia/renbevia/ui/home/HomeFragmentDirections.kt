/*
 * Supplies navigation directions from home: the tasks action by its id, and the graph's global
 * admin action by delegation.
 */
package com.renbevia.renbevia.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbevia.renbevia.HomeNavigationGraphDirections
import com.renbevia.renbevia.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionNavHomeToTasks(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_tasks)

    fun actionGlobalAdminFragment(): NavDirections =
        HomeNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
