/*
 * Creates a HomeViewModel for the stored user id, ignoring the requested class and casting the
 * result to T.
 */
package com.renbevia.renbevia.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(val userId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(userId) as T
    }
}
