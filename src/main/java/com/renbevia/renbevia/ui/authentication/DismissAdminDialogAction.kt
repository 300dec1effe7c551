/*
 * A function object that sends DismissedAdminDialog to its held view model whenever it is invoked.
 */
package com.renbevia.renbevia.ui.authentication

internal class DismissAdminDialogAction(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.DismissedAdminDialog)
    }
}
