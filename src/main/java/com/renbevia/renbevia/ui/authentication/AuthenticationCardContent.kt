/*
 * Chooses which authentication step to show from the view model's screenState and builds it in a
 * padded, centered column. Above the step sit a spacer that animates with the keyboard and an
 * optional logo. Each screen receives small handler objects wrapping the view model, so taps and
 * results become view-model events. Only the completion handlers also carry the caller's
 * onAuthenticationComplete. Reading state.value during composition means a screenState change
 * recomposes this column and swaps the screen. A state with no branch shows nothing below the
 * spacer and logo.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.ui.components.keyboardAsState
import com.renbevia.travefycommon.AppFlavor

/**
 * Keeps no state of its own beyond the animated spacer height; the logo and the chosen screen both
 * come from state.value.screenState on each composition.
 */
@Composable
internal fun AuthenticationCardContent(
    appFlavor: AppFlavor,
    state: State<AuthenticationManagerViewModel.State>,
    viewModel: AuthenticationManagerViewModel,
    onAuthenticationComplete: (LoginResult) -> Unit,
) {
    // Padding of 30.dp applies on every side inside the full width, so a child using fillMaxWidth
    // spans the card's width minus 60.dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //top space collapses while the keyboard is open
        val topSpace by animateDpAsState(
            targetValue = if (keyboardAsState().value) {
                // With the keyboard open the target is 0.dp, which gives back the full 40.dp of
                // height to the content below.
                0.dp
            } else {
                // With the keyboard closed the target is 40.dp; animateDpAsState moves between the
                // targets over time rather than jumping, for example from 40.dp down to 0.dp as
                // the keyboard opens.
                40.dp
            },
            label = "authManagerTopPadding",
        )
        // The spacer reads the animated value, so it is remeasured on each animation frame while
        // the height changes.
        Spacer(modifier = Modifier.height(height = topSpace))
        //logo
        if (state.value.screenState.shouldShowLogo) {
            // The 16.dp bottom padding separates the logo from the screen below; when
            // shouldShowLogo is false, neither the logo nor this gap appears.
            AppLogo(
                modifier = Modifier
                    .padding(bottom = 16.dp),
            )
        }
        // Binding screenState lets the is-branches read their payload (customFlow, username,
        // password) through smart casts, while object states are matched by equality.
        when (val screenState = state.value.screenState) {
            // Onboarding gets no completion callback; its sign-in tap only becomes a view-model
            // event through LogInTappedHandler1.
            AuthenticationManagerViewModel.ScreenState.Onboarding -> OnboardingScreen(
                appFlavor = appFlavor,
                onTapSignIn = LogInTappedHandler1(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            // Only the completion handler gets onAuthenticationComplete; sign-up, forgot password
            // and failures stay within the view model.
            AuthenticationManagerViewModel.ScreenState.LogIn -> LogInScreen(
                onTapCreateAccount = CreateAccountTappedHandler3(
                    viewModel = viewModel,
                ),
                onTapForgotPassword = ForgotPasswordTappedHandler2(
                    viewModel = viewModel,
                ),
                onAuthenticationSucceeded = AuthenticationCompleteHandler4(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onAuthenticationFailed = AuthenticationErrorWithInfoHandler5(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            // CreateAccount's success goes through AuthenticationCompleteHandler, which reaches
            // both the view model and onAuthenticationComplete. Its next-step result, a reason
            // plus login info, is sent as an AuthenticationRequiresNextStep event.
            AuthenticationManagerViewModel.ScreenState.CreateAccount -> CreateAccountScreen(
                onTapLogin = LogInTappedHandler6(
                    viewModel = viewModel,
                ),
                onAuthenticationSucceeded = AuthenticationCompleteHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onAuthenticationRequiresNextStep = AuthenticationRequiresNextStepHandler(
                    viewModel = viewModel,
                ),
                appFlavor = appFlavor,
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.SMSVerification -> MFAScreen(
                customFlow = screenState.customFlow,
                onReturnToLogin = LogInTappedHandler(
                    viewModel = viewModel,
                ),
                onAuthenticationSucceeded = AuthenticationCompleteHandler10(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onAuthenticationFailed = AuthenticationEncounteredErrorHandler11(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.ConfirmSignUp -> VerifyEmailScreen(
                mode = VerifyEmailMode.ConfirmSignUp(
                    username = screenState.username,
                    password = screenState.password,
                ),
                onAuthenticationSucceeded = AuthenticationCompleteHandler12(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onAuthenticationFailed = AuthenticationErrorWithInfoHandler13(
                    viewModel = viewModel,
                ),
                onReturnToLogin = LogInTappedHandler14(
                    viewModel = viewModel,
                ),
            )

            // EmailVerification is an object state with no payload, unlike ConfirmSignUp, which
            // passes its username and password into VerifyEmailMode.ConfirmSignUp. Both reuse
            // VerifyEmailScreen and, unlike the other screens, are given no modifier here.
            AuthenticationManagerViewModel.ScreenState.EmailVerification -> VerifyEmailScreen(
                mode = VerifyEmailMode.EmailVerification,
                onAuthenticationSucceeded = AuthenticationCompleteHandler15(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onAuthenticationFailed = AuthenticationErrorWithInfoHandler16(
                    viewModel = viewModel,
                ),
                onReturnToLogin = LogInTappedHandler17(
                    viewModel = viewModel,
                ),
            )

            // ForgotPassword gets only return and continue handlers; it has no direct path to
            // onAuthenticationComplete.
            AuthenticationManagerViewModel.ScreenState.ForgotPassword -> ForgotPassword(
                onReturnToLogin = LogInTappedHandler18(
                    viewModel = viewModel,
                ),
                onContinueToPasswordReset = ResetPasswordHandler19(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.ResetPassword -> ResetPasswordScreen(
                username = screenState.username,
                onReturnToLogin = LogInTappedHandler20(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            else -> {}
        }
    }
}
