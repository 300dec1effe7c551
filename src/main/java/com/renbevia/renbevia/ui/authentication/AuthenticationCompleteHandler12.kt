/*
 * Turns a finished login into an AuthenticationComplete event for the view model, packing the
 * result and completion function into an AuthenticationCompleteCallback12.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.servicesimpl.services.implementations.LoginResult

internal class AuthenticationCompleteHandler12(
    private val viewModel: AuthenticationManagerViewModel,
    private val onAuthenticationComplete: (LoginResult) -> Unit
) : (LoginResult) -> Unit {
    /**
     * onAuthenticationComplete is not called here; it runs only when the event's callback is
     * invoked.
     */
    override fun invoke(result: LoginResult) =
        viewModel.handleEvent(
            AuthenticationManagerViewModel.Event.AuthenticationComplete(
                AuthenticationCompleteCallback12(
                    onAuthenticationComplete = onAuthenticationComplete,
                    result = result
                )
            )
        )
}
