/*
 * Builds the navigation directions for the app-wide admin action, which carries no arguments.
 */
package com.renbevia.renbevia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphDirections private constructor() {
    companion object {
        fun actionGlobalAdminFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_adminFragment)
    }
}
