/*
 * A function object that sends DismissAutomatedLogoutAlert, the same event
 * AutomatedLogoutButtonAction sends, to its held view model.
 */
package com.renbevia.renbevia.ui.authentication

internal class DismissAutomatedLogoutAction(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.DismissAutomatedLogoutAlert)
    }
}
