/*
 * Builds a TaskDetailEditViewModel for the stored taskId and returns it for whatever ViewModel
 * class the provider requests.
 */
package com.renbevia.renbevia.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskDetailEditViewModelFactory(val taskId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TaskDetailEditViewModel(taskId) as T
    }
}
