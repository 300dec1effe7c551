/*
 * Builds the sign-in screen in Compose. AuthenticationManager collects the view model's state,
 * wraps everything in RenbeviaTheme, and draws a scrollable, inset-padded box behind
 * AuthenticationBoxContent, filled with a gradient that depends on the app flavor. A non-null
 * creepLink is handed to the view model, together with the completion callback, through an effect
 * keyed on that link. Three alert dialogs and an admin dialog are each shown from their own
 * boolean in the state, with dismiss and button actions built from the same view model. Card and
 * AppLogo are shared visual pieces, and the logo's height animates as the keyboard opens and
 * closes.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.AdminDialog
import com.renbevia.renbevia.ui.components.keyboardAsState
import com.renbevia.renbevia.ui.components.Transparent3ButtonNavigationBar
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.renbevia.ui.theme.customColorsScheme
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isWhiteLabelTripPlans

@Composable
private fun AuthenticationManagerBackgroundGradientBrush(flavor: AppFlavor): Brush {
    // White-label trip-plan flavors repeat one login color, which gives a flat fill; the color is
    // listed twice because a gradient without color stops needs at least two colors.
    val colors = if (flavor.isWhiteLabelTripPlans) {
        listOf(
            MaterialTheme.customColorsScheme.loginBackground,
            MaterialTheme.customColorsScheme.loginBackground,
        )
    } else {
        // Other flavors blend primary, then secondary, then tertiary from top to bottom, spaced
        // evenly because no stops are given.
        listOf(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.secondary,
            MaterialTheme.colorScheme.tertiary,
        )
    }
    return Brush.verticalGradient(
        colors = colors,
    )
}

@Composable
fun AuthenticationManager(
    appFlavor: AppFlavor,
    wasAutomatedLogout: Boolean,
    creepLink: String?,
    onAuthenticationComplete: (LoginResult) -> Unit,
    viewModel: AuthenticationManagerViewModel = viewModel(
        factory = AuthenticationManagerViewModelFactory(wasAutomatedLogout)
    ),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // this function.
    val state by viewModel.state.collectAsStateWithLifecycle()

    RenbeviaTheme {
        Transparent3ButtonNavigationBar()

        // Emits no UI, only the effect, so placing it before the box changes nothing on screen.
        AuthenticationManagerCreep(viewModel, onAuthenticationComplete, creepLink)

        val brush = AuthenticationManagerBackgroundGradientBrush(appFlavor)
        // The background comes after verticalScroll, so the gradient moves with the scrolled
        // content. The inset paddings come after the background, so the gradient also fills behind
        // the status bar, navigation bar and keyboard while the content is pushed inward.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(brush = brush)
                .imePadding()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The box's own constraints scope is passed as this. rememberUpdatedState hands over a
            // State object that holds the newest value, so reads made inside the child see each
            // update.
            AuthenticationBoxContent(this, appFlavor, rememberUpdatedState(state), viewModel, onAuthenticationComplete)
        }

        // Dialogs declared after the box draw above it; each one depends only on its own flag, so
        // several could appear together if several flags are set.
        if (state.isShowingAuthenticationFailedAlert) {
            AlertDialog(
                onDismissRequest = DismissAuthenticationFailedAlertHandler(viewModel),
                confirmButton = {
                    TextButton(onClick = DismissAuthenticationFailedAlertButtonHandler(viewModel)) {
                        Text("OK")
                    }
                },
                title = { Text("Authentication Failed") },
                text = { Text("Unable to sign in. Please try again.") },
            )
        }
        if (state.isShowingAdminDialog) AdminDialog(DismissAdminDialogAction(viewModel))
        if (state.isShowingCreepFailureAlert) {
            AlertDialog(
                onDismissRequest = DismissCreepFailedAlertAction(viewModel),
                confirmButton = {
                    TextButton(onClick = CreepFailedAlertButtonAction(viewModel)) {
                        Text("OK")
                    }
                },
                title = { Text("Sign In Failed") },
                text = { Text("Unable to sign in with this link.") },
            )
        }
        if (state.isShowingAutomatedLogoutAlert) {
            AlertDialog(
                onDismissRequest = DismissAutomatedLogoutAction(viewModel),
                confirmButton = {
                    TextButton(onClick = AutomatedLogoutButtonAction(viewModel)) {
                        Text("OK")
                    }
                },
                title = { Text("Logged Out") },
                text = { Text("You have been logged out.") },
            )
        }
    }
}

@Composable
private fun AuthenticationManagerCreep(
    viewModel: AuthenticationManagerViewModel,
    onAuthenticationComplete: (LoginResult) -> Unit,
    creepLink: String?
) {
    // Keyed on creepLink, so recompositions with the same link do not send the event again, and a
    // null link sends nothing. The callback used is the one captured when the effect last started.
    LaunchedEffect(creepLink) {
        creepLink?.let {
            viewModel.handleEvent(
                AuthenticationManagerViewModel.Event.WeCreepin(
                    creepLink = it,
                    onAuthenticationComplete = onAuthenticationComplete
                )
            )
        }
    }
}

@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The shadow is applied after the 20 dp padding, so it falls inside that margin, and it uses
    // the same 26 dp corners as the surface so its outline matches.
    val cornerRadius = 26.dp
    Surface(
        modifier = modifier
            .fillMaxSize()
            .padding(20.dp)
            .shadow(5.dp, RoundedCornerShape(cornerRadius)),
        shape = RoundedCornerShape(size = cornerRadius),
        color = MaterialTheme.colorScheme.surface
    ) {
        content()
    }
}

@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    val isKeyboardOpen by keyboardAsState()
    // Shrink the logo while the keyboard is showing
    val logoHeight by animateDpAsState(
        targetValue = if (isKeyboardOpen) 75.dp else 100.dp,
        label = "logoHeight"
    )

    // Width is 60% of the parent; heightIn only caps the height, so a shorter image keeps its own
    // height. The clip rounds the corners at 20 dp.
    Box(
        modifier = modifier
            .fillMaxWidth(0.6f)
            .heightIn(max = logoHeight)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.Center
    ) {
            // A null contentDescription leaves the logo unannounced by accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_default_app_image),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
            )
    }
}

@Preview(showBackground = true)
@Composable
fun AppLogosPreview() {
    // The border makes the logo's bounds visible in the preview.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = Color.Black)
    ) {
        AppLogo()
    }
}

@Preview(showBackground = true)
@Composable
fun AuthenticationManagerPreview() {
    // No link is given, so the creep effect sends nothing, and the view model is the default one
    // built from the factory.
    AuthenticationManager(
        appFlavor = AppFlavor.RENBEVIA_TRIP_PLANS,
        wasAutomatedLogout = false,
        creepLink = null,
        onAuthenticationComplete = { }
    )
}
