/*
 * Forwards a next-step result, a reason code and the login info, to the view model unchanged as an
 * AuthenticationRequiresNextStep event, implementing the two-argument function type by delegation
 * to a lambda.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.travefycommon.LogInInfo

internal class AuthenticationRequiresNextStepHandler(
    private val viewModel: AuthenticationManagerViewModel,
) : (AuthenticationErrorReason, LogInInfo) -> Unit by { reasonCode, loginInfo ->
    viewModel.handleEvent(
        event = AuthenticationManagerViewModel.Event.AuthenticationRequiresNextStep(
            reasonCode = reasonCode,
            logInInfo = loginInfo,
        ),
    )
}
