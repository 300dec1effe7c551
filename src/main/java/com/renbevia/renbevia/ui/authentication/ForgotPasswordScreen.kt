/*
 * Renders the forgot-password card, where an email field and a send button turn user input into
 * events for ForgotPasswordViewModel and the screen redraws from the state it collects. Navigation
 * callbacks are never called directly here. They are wrapped into events, so the view model
 * decides when returning to login or continuing to password reset happens. Two alert dialogs are
 * driven by state flags, one for a failed send and one for a successful send, and closing either
 * is routed back through the view model.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.FormEmailField

/**
 * The view model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner, and
 * callers may pass their own instance instead.
 */
@Composable
fun ForgotPassword(
    onReturnToLogin: () -> Unit,
    onContinueToPasswordReset: (emailAddress: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = viewModel(),
) {
    // The `by` delegate makes every read of state below see the latest emitted value, and
    // collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Captured during composition because the Done key action runs later, outside composition, and
    // still needs to drop focus from the field.
    val focusManager = LocalFocusManager.current

    AuthenticationCardScaffold(
        R.string.authentication_forgot_password,
        content = {
            Form {
                Text(stringResource(R.string.forgot_password_instructions))

                // The field reports its own validity with each change, and both values are
                // forwarded, so the screen relies on state.isFormValid rather than validating
                // here.
                FormEmailField(
                    value = state.emailAddress,
                    onValueChange = { newEmailAddress, isValid ->
                        viewModel.handle(
                            ForgotPasswordViewModel.Event.EmailAddressInput(
                                newEmailAddress,
                                isValid
                            )
                        )
                    },
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.isFormValid) {
                                // The keyboard Done key bypasses the button's enabled flag, so the
                                // same validity check is repeated here, while focus is cleared
                                // whether or not a send was started.
                                viewModel.handle(
                                    ForgotPasswordViewModel.Event.TappedSendResetInstructions {
                                        // The view model hands back the address it sent the
                                        // reset for, as it clears the field before calling this.
                                        onContinueToPasswordReset(
                                            it
                                        )
                                    }
                                )
                            }
                            focusManager.clearFocus()
                        },
                    )
                )

                // No validity check is needed inside onClick because enabled already blocks taps
                // while the form is invalid, and isLoading switches the button to its loading look
                // during a send.
                AsyncButton(
                    onClick = {
                        viewModel.handle(
                            ForgotPasswordViewModel.Event.TappedSendResetInstructions {
                                onContinueToPasswordReset(
                                    it
                                )
                            }
                        )
                    },
                    isLoading = state.isLoading,
                    enabled = state.isFormValid,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.send_password_reset_email))
                }
            }
        },
        modifier = modifier,
        footer = {
            TextButton(
                onClick = {
                    viewModel.handle(
                        ForgotPasswordViewModel.Event.TappedReturnToLogin(
                            onReturnToLogin
                        )
                    )
                },
                enabled = !state.isLoading
            ) {
                // The return button is disabled while state.isLoading, so the user cannot leave
                // mid-send, and onReturnToLogin is handed to the view model inside the event
                // rather than invoked here.
                Text(stringResource(R.string.authentication_return_to_login))
            }
        }
    )

    // Both an outside tap and the Dismiss button send the same event, which carries no navigation
    // callback.
    if (state.isShowingSendResetInstructionsFailureError) {
        AlertDialog(
            onDismissRequest = {
                viewModel.handle(ForgotPasswordViewModel.Event.DismissSendResetInstructionsFailedError)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.handle(ForgotPasswordViewModel.Event.DismissSendResetInstructionsFailedError)
                    },
                ) {
                    Text(stringResource(R.string.dismiss))
                }
            },
            title = { Text(stringResource(R.string.reset_email_not_sent)) },
            text = {
                Text(stringResource(R.string.email_not_sent))
            }
        )
    }

    // Either way of closing this alert passes onReturnToLogin with the event, so the view model
    // can send the user back to login after a successful send. The text slot is empty, so only the
    // title shows.
    if (state.isShowingResetInstructionsSentAlert) {
        AlertDialog(
            onDismissRequest = {
                viewModel.handle(
                    ForgotPasswordViewModel.Event.DismissResetInstructionsSentAlert(
                        onReturnToLogin
                    )
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.handle(
                            ForgotPasswordViewModel.Event.DismissResetInstructionsSentAlert(
                                onReturnToLogin
                            )
                        )
                    },
                ) {
                    Text(stringResource(R.string.dismiss))
                }
            },
            title = { Text(stringResource(R.string.reset_email_sent)) },
            text = {
            }
        )
    }
}

/**
 * Runs with the default viewModel() and no-op callbacks, so tapping in the preview never
 * navigates.
 */
@PreviewScreenSizes
@Composable
fun ForgotPasswordPreview() {
    ForgotPassword(
        onReturnToLogin = {},
        onContinueToPasswordReset = {}
    )
}
