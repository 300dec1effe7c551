/*
 * Wraps AuthenticationCardContent in a Card that takes the caller's modifier, and passes flavor,
 * state, view model and completion callback through unchanged.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.travefycommon.AppFlavor

@Composable
internal fun AuthenticationCard(
    modifier: Modifier,
    appFlavor: AppFlavor,
    state: State<AuthenticationManagerViewModel.State>,
    viewModel: AuthenticationManagerViewModel,
    onAuthenticationComplete: (LoginResult) -> Unit,
) {
    // The incoming modifier goes on the Card, so the card itself, not its inner column, gets the
    // minimum height.
    Card(
        modifier = modifier,
    ) {
        AuthenticationCardContent(
            appFlavor = appFlavor,
            state = state,
            viewModel = viewModel,
            onAuthenticationComplete = onAuthenticationComplete,
        )
    }
}
