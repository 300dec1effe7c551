/*
 * Creates an AuthenticationManagerViewModel that carries a fixed automated-logout flag, for a
 * ViewModelProvider to use.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class AuthenticationManagerViewModelFactory(
    private val wasAutomatedLogout: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // modelClass and extras are ignored, so every request returns this view model, whichever
        // class was asked for.
        return AuthenticationManagerViewModel(wasAutomatedLogout) as T
    }
}
