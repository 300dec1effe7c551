/*
 * Reports a log-in tap to the view model as a LogInTapped event, carrying no data.
 */
package com.renbevia.renbevia.ui.authentication

internal class LogInTappedHandler18(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.LogInTapped)
}
