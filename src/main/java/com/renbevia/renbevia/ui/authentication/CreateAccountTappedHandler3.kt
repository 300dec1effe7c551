/*
 * Reports a create-account tap to the view model as a CreateAccountTapped event that carries no
 * data.
 */
package com.renbevia.renbevia.ui.authentication

internal class CreateAccountTappedHandler3(
    private val viewModel: AuthenticationManagerViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.handleEvent(AuthenticationManagerViewModel.Event.CreateAccountTapped)
}
