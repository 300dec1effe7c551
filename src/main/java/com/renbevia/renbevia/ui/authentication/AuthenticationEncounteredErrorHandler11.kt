/*
 * Forwards a thrown error to the view model as an AuthenticationEncounteredError event.
 */
package com.renbevia.renbevia.ui.authentication

internal class AuthenticationEncounteredErrorHandler11(
    private val viewModel: AuthenticationManagerViewModel
) : (Throwable) -> Unit {
    /**
     * This handler receives only the error, so loginInfo is always sent as null.
     */
    override fun invoke(throwable: Throwable) =
        viewModel.handleEvent(
            AuthenticationManagerViewModel.Event.AuthenticationEncounteredError(
                error = throwable,
                loginInfo = null
            )
        )
}
