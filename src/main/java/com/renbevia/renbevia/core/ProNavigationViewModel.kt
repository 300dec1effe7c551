/*
 * Carries a one-shot request from a tab screen to its activity as a boolean LiveData flag. A
 * screen raises the flag, the observing activity switches tabs and then lowers it.
 */
package com.renbevia.renbevia.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by ProNavigationActivity and its tab screens, so that a screen can ask the activity to
 * switch to the tasks tab.
 */
class ProNavigationViewModel : ViewModel() {

    private val _navigateToTasks = MutableLiveData(false)

    /**
     * True from a request until the activity has handled it.
     */
    val navigateToTasks: LiveData<Boolean> = _navigateToTasks

    fun navigate() {
        // setValue must run on the main thread.
        _navigateToTasks.value = true
    }

    fun userClicksOnButton() = navigate()

    /**
     * LiveData replays its latest value to new observers. Without this reset, an observer created
     * again, for example after rotation, would see true and switch tabs a second time.
     */
    fun navigateToTasksHandled() {
        _navigateToTasks.value = false
    }
}
