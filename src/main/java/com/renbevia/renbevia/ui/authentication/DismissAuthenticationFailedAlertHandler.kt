/*
 * Sends the same DismissAuthenticationFailedAlert event as the button handler, here when the alert
 * dialog is dismissed.
 */
package com.renbevia.renbevia.ui.authentication

internal class DismissAuthenticationFailedAlertHandler(
    private val viewModel: AuthenticationManagerViewModel,
) : () -> Unit by {
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.DismissAuthenticationFailedAlert,
    )
}
