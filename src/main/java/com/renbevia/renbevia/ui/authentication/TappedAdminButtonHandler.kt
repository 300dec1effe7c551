/*
 * Turns an admin button click into a TappedAdminButton event for the view model.
 */
package com.renbevia.renbevia.ui.authentication

internal class TappedAdminButtonHandler(
    private val viewModel: AuthenticationManagerViewModel,
) : () -> Unit by {
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.TappedAdminButton,
    )
}
