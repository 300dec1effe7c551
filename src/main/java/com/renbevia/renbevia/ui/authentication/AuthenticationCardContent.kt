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
 * Draws the screen for the current screenState inside one column, so only one flow is ever shown
 * at a time and every change of screen goes through the view model's state.
 */
@Composable
internal fun AuthenticationCardContent(
    appFlavor: AppFlavor,
    state: State<AuthenticationManagerViewModel.State>,
    viewModel: AuthenticationManagerViewModel,
    onAuthenticationComplete: (LoginResult) -> Unit,
) {
    // The 30dp padding applies on all sides, so the content is always inset from the card edges,
    // even while the top space is collapsed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //top space collapses while the keyboard is open
        val topSpace by animateDpAsState(
            targetValue = if (keyboardAsState().value) {
                // Collapsing to zero leaves more height for the fields while the keyboard covers
                // the lower part of the screen.
                0.dp
            } else {
                // With the keyboard closed, the 40dp gap is added above the logo, on top of the
                // column's 30dp padding.
                40.dp
            },
            label = "authManagerTopPadding",
        )
        // The height is animated, so opening or closing the keyboard slides the content rather
        // than making it jump.
        Spacer(modifier = Modifier.height(height = topSpace))
        //logo
        if (state.value.screenState.shouldShowLogo) {
            // Shown only when the screen state asks for it, so screens that need the room can drop
            // the logo.
            AppLogo(
                modifier = Modifier
                    .padding(bottom = 16.dp),
            )
        }
        // screenState is read once and bound, so the subtyped cases below take their fields from
        // that same value.
        when (val screenState = state.value.screenState) {
            // Each case builds fresh handlers that only hold the view model and send it events;
            // none of them keeps state.
            AuthenticationManagerViewModel.ScreenState.Onboarding -> OnboardingScreen(
                appFlavor = appFlavor,
                onDone = OnboardingCompleteHandler(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            // Only the completion handler gets onAuthenticationComplete; sign-up, forgot password
            // and alert dismissal stay within the view model.
            AuthenticationManagerViewModel.ScreenState.LogIn -> LogInScreen(
                onSignUpTapped = LogInSignUpTappedHandler(
                    viewModel = viewModel,
                ),
                onForgotPasswordTapped = LogInForgotPasswordTappedHandler(
                    viewModel = viewModel,
                ),
                onComplete = LogInCompleteHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onDismissAlert = LogInDismissAlertHandler(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            // The CreateAccount and LogIn screens use different completion handlers, and only
            // CreateAccount can report that a further step is needed.
            AuthenticationManagerViewModel.ScreenState.CreateAccount -> CreateAccountScreen(
                onBack = CreateAccountBackHandler(
                    viewModel = viewModel,
                ),
                onComplete = AuthenticationCompleteHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onRequiresNextStep = AuthenticationRequiresNextStepHandler(
                    viewModel = viewModel,
                ),
                appFlavor = appFlavor,
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.SMSVerification -> MFAScreen(
                customFlow = screenState.customFlow,
                onHackTapLogInAsOnLoginScreen = LogInTappedHandler(
                    viewModel = viewModel,
                ),
                onVerified = MFAVerifiedHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onBack = MFABackHandler(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.ConfirmSignUp -> VerifyEmailScreen(
                mode = VerifyEmailMode.ConfirmSignUp(
                    emailAddress = screenState.username,
                    password = screenState.password,
                ),
                onVerified = VerifyEmailCompleteHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onResendEmail = VerifyEmailResendHandler(
                    viewModel = viewModel,
                ),
                onBack = VerifyEmailBackHandler(
                    viewModel = viewModel,
                ),
            )

            // Unlike ConfirmSignUp, this mode carries no address or password, so it needs no data
            // from the screen state.
            AuthenticationManagerViewModel.ScreenState.EmailVerification -> VerifyEmailScreen(
                mode = VerifyEmailMode.EmailVerification,
                onVerified = EmailVerificationCompleteHandler(
                    viewModel = viewModel,
                    onAuthenticationComplete = onAuthenticationComplete,
                ),
                onResendEmail = EmailVerificationResendHandler(
                    viewModel = viewModel,
                ),
                onBack = EmailVerificationBackHandler(
                    viewModel = viewModel,
                ),
            )

            // ForgotPassword gets only submit and back handlers; it has no direct path to
            // onAuthenticationComplete.
            AuthenticationManagerViewModel.ScreenState.ForgotPassword -> ForgotPassword(
                onSubmit = ForgotPasswordSubmitHandler(
                    viewModel = viewModel,
                ),
                onBack = ForgotPasswordBackHandler(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            is AuthenticationManagerViewModel.ScreenState.ResetPassword -> ResetPasswordScreen(
                username = screenState.username,
                onDone = ResetPasswordDoneHandler(
                    viewModel = viewModel,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            else -> {}
        }
    }
}
