/*
 * A function object that sends DismissCreepFailedAlert, the same event as
 * CreepFailedAlertButtonAction, to its view model.
 */
package com.renbevia.renbevia.ui.authentication

internal class DismissCreepFailedAlertAction(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.DismissCreepFailedAlert)
    }
}
