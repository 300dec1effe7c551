package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.c0_2
import androidx.lifecycle.f0_2

/**
 * Builds the view model with the automated-logout flag passed in here.
 */
class AuthenticationManagerViewModelFactory(
    private val wasAutomatedLogout: Boolean
) : f0_2.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : c0_2> create(modelClass: Class<T>, extras: N0.a_2): T {
        return AuthenticationManagerViewModel(wasAutomatedLogout) as T
    }
}
