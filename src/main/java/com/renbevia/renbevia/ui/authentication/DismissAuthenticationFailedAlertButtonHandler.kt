/*
 * Turns a click on the alert's confirm button into a DismissAuthenticationFailedAlert event for
 * the view model.
 */
package com.renbevia.renbevia.ui.authentication

internal class DismissAuthenticationFailedAlertButtonHandler(
    private val viewModel: AuthenticationManagerViewModel,
) : () -> Unit by {
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.DismissAuthenticationFailedAlert,
    )
}
