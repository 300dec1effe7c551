/*
 * Shows the multi-factor code entry screen as a form inside AuthenticationCardScaffold. It reads
 * everything it displays from the MFAViewModel state flow and forwards every user action to
 * viewModel.handle as an MFAViewModel.Event. Submitting from either the keyboard Done action or
 * the submit button sends TappedSubmitCode, which carries the caller's success and failure
 * callbacks. The outcome therefore reaches the caller through the view model, not through a return
 * value. When customFlow is true, a secondary button asks for the code by email. An error alert
 * stays visible while state.isShowingMFAErrorAlert is set.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.AsyncSecondaryButton
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.ValidatedFormTextField
import com.renbevia.renbevia.ui.modifiers.autofill

/**
 * Screen where the user enters a multi-factor authentication code.
 */
@Composable
fun MFAScreen(
    customFlow: Boolean,
    onReturnToLogin: () -> Unit,
    onAuthenticationSucceeded: (LoginResult) -> Unit,
    onAuthenticationFailed: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MFAViewModel = viewModel()
) {
    // collectAsStateWithLifecycle collects the state flow only while the lifecycle is at least
    // STARTED, and each new state value recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Read here, during composition, because a CompositionLocal cannot be read from inside the
    // onDone lambda, which runs outside composition.
    val focusManager = LocalFocusManager.current

    // The footer's return-to-login button is disabled only while state.isLoading is set. It passes
    // onReturnToLogin inside TappedReturnToLogin, so the view model decides when to call it.
    AuthenticationCardScaffold(
        title = R.string.authentication_screen_title,
        content = {
            Form {
                Text(stringResource(R.string.authentication_screen_mfa_explanation))

                // Typed input and SMS one-time-code autofill both send ConfirmationCodeInput, so
                // either source updates the code and its validation message the same way.
                ValidatedFormTextField(
                    value = state.confirmationCode,
                    label = R.string.authentication_confirmation_code_field_label,
                    validationErrorMessage = state.confirmationCodeValidationErrorMessage,
                    onValueChange = {
                        viewModel.handle(MFAViewModel.Event.ConfirmationCodeInput(it))
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        if (state.isValid) {
                            // Done submits only when state.isValid. Focus is cleared in both
                            // cases, so pressing Done with an invalid code just leaves the field.
                            viewModel.handle(
                                MFAViewModel.Event.TappedSubmitCode(
                                    onAuthenticationSucceeded = onAuthenticationSucceeded,
                                    onAuthenticationFailed = onAuthenticationFailed
                                )
                            )
                        }

                        focusManager.clearFocus()
                    }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .autofill(
                            autofillTypes = listOf(
                                @Suppress("DEPRECATION") AutofillType.SmsOtpCode
                            ),
                            onFill = {
                                viewModel.handle(MFAViewModel.Event.ConfirmationCodeInput(it))
                            }
                        )
                )

                // The button is enabled only for a valid code while no other work is running. For
                // example, it stays disabled during an email-code request, because that request
                // also makes state.isDoingWork true.
                AsyncButton(
                    onClick = {
                        viewModel.handle(
                            MFAViewModel.Event.TappedSubmitCode(
                                onAuthenticationSucceeded = onAuthenticationSucceeded,
                                onAuthenticationFailed = onAuthenticationFailed
                            )
                        )
                    },
                    isLoading = state.isLoading,
                    enabled = state.isValid && !state.isDoingWork,
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(stringResource(R.string.authentication_submit_code_button)) }
                )

                // Custom flows can also send the code by email.
                if (customFlow) {
                    // While an email request runs, state.isSendingEmailCode drives the loading
                    // display and state.isShowingSendEmailCodeSuccess drives the success display.
                    // onResetState sends SendEmailButtonStateReset so the view model can clear the
                    // success state.
                    AsyncSecondaryButton(
                        onClick = { viewModel.handle(MFAViewModel.Event.SendCodeToEmail) },
                        isLoading = state.isSendingEmailCode,
                        enabled = !state.isDoingWork,
                        modifier = Modifier.fillMaxWidth(),
                        isSuccess = state.isShowingSendEmailCodeSuccess,
                        onResetState = {
                            viewModel.handle(MFAViewModel.Event.SendEmailButtonStateReset)
                        },
                        content = { Text(stringResource(R.string.authentication_send_code_to_email_button)) }
                    )
                }
            }
        },
        footer = {
            Button(
                onClick = { viewModel.handle(MFAViewModel.Event.TappedReturnToLogin(onReturnToLogin)) },
                enabled = !state.isLoading
            ) {
                Text(text = stringResource(R.string.authentication_return_to_login_button))
            }
        },
        modifier = modifier
    )


    // The alert appears while state.isShowingMFAErrorAlert is true. The confirm button and an
    // outside dismissal send the same DismissErrorSubmittingCodeAlert event, so both close it the
    // same way.
    if (state.isShowingMFAErrorAlert) {
        AlertDialog(
            title = { Text(stringResource(R.string.authentication_mfa_error_alert_title)) },
            text = { Text(stringResource(R.string.authentication_mfa_error_alert_message)) },
            confirmButton = {
                Button(onClick = {
                    viewModel.handle(MFAViewModel.Event.DismissErrorSubmittingCodeAlert)
                }) {
                    Text(text = stringResource(R.string.authentication_dismiss_alert_button))
                }
            },
            onDismissRequest = {
                viewModel.handle(MFAViewModel.Event.DismissErrorSubmittingCodeAlert)
            }
        )
    }
}

/**
 * Previews with customFlow set so the email button is drawn. All callbacks do nothing, and the
 * default viewModel() instance is used.
 */
@Preview
@Composable
fun MFAScreenPreview() {
    MFAScreen(customFlow = true, onReturnToLogin = {}, onAuthenticationSucceeded = {}, onAuthenticationFailed = { _ -> })
}
