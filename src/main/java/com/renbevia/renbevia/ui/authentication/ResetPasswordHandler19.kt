/*
 * Asks the view model to show password reset, passing the received text on as the username.
 */
package com.renbevia.renbevia.ui.authentication

internal class ResetPasswordHandler19(
    private val viewModel: AuthenticationManagerViewModel
) : (String) -> Unit {
    override fun invoke(text: String) =
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.ShowResetPassword(username = text))
}
