/*
 * Reports a forgot-password tap to the view model as a ForgotPasswordTapped event that carries no
 * data.
 */
package com.renbevia.renbevia.ui.authentication

internal class ForgotPasswordTappedHandler2(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.ForgotPasswordTapped)
}
