/*
 * Shows the reset-password form inside an authentication card, with a confirmation code field, a
 * new password field, a submit button and a return-to-login footer. The screen holds no logic of
 * its own: it draws from the view model's state and turns every user action into a
 * ResetPasswordViewModel.Event passed to handle(). Submitting sends the caller's username. The
 * failure and success dialogs appear only while their state flags are set, so the view model
 * decides when they open and close.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.FormPasswordField
import com.renbevia.renbevia.ui.components.ValidatedFormTextField

/**
 * onReturnToLogin is never called here. It travels inside the return and success-dismiss events,
 * so navigation happens only if the view model runs it.
 */
@Composable
fun ResetPasswordScreen(
    username: String,
    onReturnToLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ResetPasswordViewModel = viewModel()
) {
    // Any change to state recomposes the screen, and collection pauses while the lifecycle is
    // below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The focus manager is read during composition because the onDone lambda below runs outside
    // composition and cannot read a CompositionLocal.
    val focusManager = LocalFocusManager.current
    AuthenticationCardScaffold(
        title = R.string.authentication_reset_password,
        modifier = modifier,
        content = {
            Form {
                Text(
                    text = stringResource(R.string.authentication_reset_password_info)
                )
                // The error text comes from state, so the rule that produces it lives in the view
                // model, not in this field.
                ValidatedFormTextField(
                    value = state.confirmationCode,
                    onValueChange = { viewModel.handle(ResetPasswordViewModel.Event.ConfirmationCodeInput(it)) },
                    label = R.string.authentication_enter_confirmation_code,
                    validationErrorMessage = state.confirmationCodeValidationErrorMessage
                )
                // The field reports the text together with its own validity flag, and both go into
                // the event unchanged. The keyboard shows Done only when the whole form is valid
                // and Default otherwise.
                FormPasswordField(
                    value = state.newPassword,
                    onValueChange = { newPassword, isValid ->
                        viewModel.handle(ResetPasswordViewModel.Event.NewPasswordInput(newPassword, isValid))
                    },
                    label = R.string.authentication_new_password,
                    showRequirements = true,
                    imeAction = if (state.isValid) {
                        ImeAction.Done
                    } else {
                        ImeAction.Default
                    },
                    keyboardActions = KeyboardActions(
                        onDone = {
                            // Submit from the keyboard only when the form is valid
                            if (state.isValid) {
                                // Focus is cleared after this whether or not the request was sent,
                                // so the keyboard closes either way.
                                viewModel.handle(ResetPasswordViewModel.Event.TappedResetPassword(username))
                            }
                            focusManager.clearFocus()
                        }
                    ),
                    autofillType = AutofillType.NewPassword
                )
                // The button sends the same event as the keyboard Done path. It stays disabled
                // until state.isValid is true.
                AsyncButton(
                    onClick = {
                        viewModel.handle(ResetPasswordViewModel.Event.TappedResetPassword(username))
                    },
                    isLoading = state.isLoading,
                    enabled = state.isValid,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.authentication_reset_password))
                }
            }
        },
        footer = {
            TextButton(
                onClick = { viewModel.handle(ResetPasswordViewModel.Event.TappedReturnToLogin(onReturnToLogin)) },
                enabled = !state.isLoading
            ) {
                // The enclosing button is disabled while state.isLoading is true, so the user
                // cannot leave mid-request.
                Text(stringResource(R.string.authentication_return_to_login))
            }
        }
    )
    // Both the outside tap and OK send the same dismiss event. The dialog stays open until the
    // view model clears this flag.
    if (state.isShowingResetPasswordFailureAlert) {
        AlertDialog(
            onDismissRequest = {
                viewModel.handle(ResetPasswordViewModel.Event.DismissResetPasswordFailureAlert)
            },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.handle(ResetPasswordViewModel.Event.DismissResetPasswordFailureAlert) }
                ) {
                    Text(stringResource(R.string.common_ok))
                }
            },
            title = {
                Text(stringResource(R.string.authentication_reset_password_failed))
            },
            text = {
                Text(
                    text = stringResource(R.string.authentication_reset_password_failed_message),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
    // Both dismiss paths carry onReturnToLogin, so after a successful reset the view model decides
    // whether to navigate back.
    if (state.isShowingResetPasswordSuccessAlert) {
        AlertDialog(
            onDismissRequest = {
                viewModel.handle(ResetPasswordViewModel.Event.DismissResetPasswordSuccessAlert(onReturnToLogin))
            },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.handle(ResetPasswordViewModel.Event.DismissResetPasswordSuccessAlert(onReturnToLogin)) }
                ) {
                    Text(stringResource(R.string.common_ok))
                }
            },
            title = {
                Text(stringResource(R.string.common_success))
            },
            text = {
                Text(
                    text = stringResource(R.string.authentication_reset_password_success),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

/**
 * Renders with an empty username and a no-op callback. The default viewModel() argument supplies
 * the view model.
 */
@Preview
@Composable
fun ResetPasswordPreview() {
    ResetPasswordScreen(
        username = "",
        onReturnToLogin = {}
    )
}
