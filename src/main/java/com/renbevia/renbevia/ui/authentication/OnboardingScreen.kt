/*
 * Lays out a sign-in onboarding card in AuthenticationCardScaffold, with the given app flavor
 * passed to TripPlansMagicLinkExplainer and the button tap sent back to the caller through
 * onTapSignIn.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.TripPlansMagicLinkExplainer
import com.renbevia.travefycommon.AppFlavor

/**
 * Renders the screen with a fixed flavor and a no-op callback, so it can be previewed without app
 * state.
 */
@Preview
@Composable
fun OnboardingPreview() {
    val appFlavor = AppFlavor.RENBEVIA_TRIP_PLANS

    OnboardingScreen(
        appFlavor = appFlavor,
        onTapSignIn = {},
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun OnboardingScreen(
    appFlavor: AppFlavor,
    onTapSignIn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds no state of its own, and the caller's modifier goes to the scaffold, so the caller
    // sizes the whole card.
    AuthenticationCardScaffold(
        title = R.string.welcome_to_trip_plans,
        content = { TripPlansMagicLinkExplainer(appFlavor = appFlavor) },
        footer = { Button(onClick = onTapSignIn) { Text(text = "Sign in", color = Color.Black) } },
        modifier = modifier,
    )

}
