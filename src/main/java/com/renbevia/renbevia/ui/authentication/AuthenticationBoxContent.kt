/*
 * Lays out the authentication screen inside a constraints-aware box. The card gets its minimum
 * height from FillScrollableParentMinHeight, using the box's minimum height. When isBeta is true,
 * a settings-icon button is drawn after the card. The card receives the view model, state and
 * completion callback passed here unchanged. The button's click reaches the view model as a
 * TappedAdminButton event through TappedAdminButtonHandler.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.ui.components.FillScrollableParentMinHeight
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isBeta

/**
 * Receives the BoxWithConstraintsScope as a plain parameter and reads only its
 * constraints.minHeight; it adds no container of its own, so the card and button are placed by the
 * caller's box.
 */
@Composable
internal fun AuthenticationBoxContent(
    boxWithConstraints: BoxWithConstraintsScope,
    appFlavor: AppFlavor,
    state: State<AuthenticationManagerViewModel.State>,
    viewModel: AuthenticationManagerViewModel,
    onAuthenticationComplete: (LoginResult) -> Unit,
) {
    // The card's minimum height is the box's minimum height (the screen's: the scroll leaves the
    // maximum unbounded), so it fills the screen when short and scrolls when taller.
    FillScrollableParentMinHeight(
        parentMinHeight = boxWithConstraints.constraints.minHeight,
    ) { modifier ->
        AuthenticationCard(
            modifier = modifier,
            appFlavor = appFlavor,
            state = state,
            viewModel = viewModel,
            onAuthenticationComplete = onAuthenticationComplete,
        )
    }

    // The button depends on the imported isBeta value, not on the appFlavor parameter, so the
    // flavor passed in does not decide whether it appears.
    if (isBeta) {
        //admin menu button, beta builds only
        Button(
            onClick = TappedAdminButtonHandler(
                viewModel = viewModel
            ),
            modifier = Modifier
                .systemBarsPadding(),
        ) {
            // The icon is the button's only content, and its contentDescription is the label
            // screen readers announce for it.
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = "admin menu",
            )
        }
    }
}
