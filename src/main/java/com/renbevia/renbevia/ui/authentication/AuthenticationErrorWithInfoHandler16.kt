/*
 * Forwards an error and its optional login details to the view model as one
 * AuthenticationEncounteredError event.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.travefycommon.LogInInfo

internal class AuthenticationErrorWithInfoHandler16(
    private val viewModel: AuthenticationManagerViewModel
) : (Throwable, LogInInfo?) -> Unit {
    /**
     * info passes through unchanged, and a null value stays null.
     */
    override fun invoke(error: Throwable, info: LogInInfo?) =
        viewModel.handleEvent(
            AuthenticationManagerViewModel.Event.AuthenticationEncounteredError(
                error = error,
                loginInfo = info
            )
        )
}
