/*
 * Callback through which the refresh view can be enabled or disabled.
 */
package com.renbevia.renbevia.tasks

interface TasksFragmentInteractor {
    fun enableRefreshView(enable: Boolean)
}
