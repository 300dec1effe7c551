/*
 * A no-argument callback that sends LogInTapped to the view model when invoked.
 */
package com.renbevia.renbevia.ui.authentication

internal class LogInTappedHandler(
    private val viewModel: AuthenticationManagerViewModel,
) : () -> Unit by {
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.LogInTapped,
    )
}
