/*
 * Exposes the only navigation action from this screen, delegating to the global admin-fragment
 * action of the tasks graph.
 */
package com.renbevia.renbevia.task

import androidx.navigation.NavDirections
import com.renbevia.renbevia.TasksNavigationGraphDirections

class TaskDetailEditActivityDirections private constructor() {
  companion object {
    fun actionGlobalAdminFragment(): NavDirections = TasksNavigationGraphDirections.actionGlobalAdminFragment()
  }
}
