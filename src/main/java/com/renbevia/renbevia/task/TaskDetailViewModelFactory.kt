/*
 * Builds a TaskDetailViewModel for the stored taskId and returns it for whatever ViewModel class
 * the provider requests.
 */
package com.renbevia.renbevia.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskDetailViewModelFactory(val taskId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TaskDetailViewModel(taskId) as T
    }
}
