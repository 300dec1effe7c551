/*
 * A function object that sends DismissCreepFailedAlert to its held view model whenever it is
 * invoked.
 */
package com.renbevia.renbevia.ui.authentication

internal class CreepFailedAlertButtonAction(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.DismissCreepFailedAlert)
    }
}
