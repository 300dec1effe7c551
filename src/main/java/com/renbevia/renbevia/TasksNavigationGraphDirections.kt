/*
 * Gives the tasks graph its global admin action by delegating to ProNavigationGraphDirections.
 */
package com.renbevia.renbevia

import androidx.navigation.NavDirections

class TasksNavigationGraphDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = ProNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
