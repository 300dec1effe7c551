/*
 * Renders the log-in form and turns every user action into an event for LogInViewModel, which owns
 * all form state. Edits to the email and password fields become input events, and the state that
 * comes back drives the field values, validity and loading flags on the next recomposition. The
 * keyboard Done action and the log-in button both send the same TappedLogin event, carrying the
 * caller's success and failure callbacks so the view model decides which one to invoke. Forgot
 * password calls its callback directly, while create account is routed through a view model event.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.DevicePreviews
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.FormEmailField
import com.renbevia.renbevia.ui.components.FormPasswordField
import com.renbevia.travefycommon.LogInInfo

/**
 * Navigation and authentication outcomes are passed in as callbacks rather than handled here; the
 * view model defaults to one scoped to the current ViewModelStoreOwner.
 */
@Composable
fun LogInScreen(
    onTapForgotPassword: () -> Unit,
    onTapCreateAccount: () -> Unit,
    onAuthenticationSucceeded: (LoginResult) -> Unit,
    onAuthenticationFailed: (Throwable, LogInInfo) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LogInViewModel = viewModel<LogInViewModel>(),
) {
    // Collection pauses while the lifecycle is below STARTED, so every field and button below
    // reads from the most recent state the view model emitted.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Read at composition time so the keyboard's Done handler can dismiss the keyboard after
    // submitting.
    val focusManager = LocalFocusManager.current

    AuthenticationCardScaffold(
        title = R.string.title_log_in,
        content = {
            Form {
                // The field reports its own validity with each change, and the view model folds
                // that into state.isValid; this screen never validates the email itself.
                FormEmailField(
                    value = state.emailAddress,
                    onValueChange = { email, isValid ->
                        viewModel.handleEvent(
                            LogInViewModel.Event.EmailAddressInput(
                                value = email,
                                isValid = isValid
                            )
                        )
                    }
                )

                // The field's validity flag is ignored, so it adds nothing to state.isValid. The
                // IME key follows form validity: with a valid form it shows Done and submits,
                // otherwise it shows Next.
                FormPasswordField(
                    value = state.password,
                    onValueChange = { password, _ ->
                        viewModel.handleEvent(
                            LogInViewModel.Event.PasswordInput(
                                value = password
                            )
                        )
                    },
                    label = R.string.password,
                    false,
                    imeAction = if (state.isValid) ImeAction.Done else ImeAction.Next,
                    keyboardActions = KeyboardActions(onDone = {
                        // Submit from the keyboard only when the form is complete
                        if (state.isValid) {
                            // This is the same event the button sends, so submitting from the
                            // keyboard and tapping the button go through one path.
                            viewModel.handleEvent(
                                LogInViewModel.Event.TappedLogin(
                                    onAuthenticationSucceeded = onAuthenticationSucceeded,
                                    onAuthenticationFailed = onAuthenticationFailed
                                )
                            )
                        }
                        focusManager.clearFocus()
                    }),
                )

                // The button is clickable only when the form is valid, and it shows its loading
                // state while state.isLoading is true.
                AsyncButton(
                    enabled = state.isValid,
                    isLoading = state.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        viewModel.handleEvent(
                            LogInViewModel.Event.TappedLogin(
                                onAuthenticationSucceeded = onAuthenticationSucceeded,
                                onAuthenticationFailed = onAuthenticationFailed
                            )
                        )
                    },
                    content = {
                        Text(
                            text = stringResource(
                                id = R.string.log_in
                            )
                        )
                    }
                )

                // Both navigation buttons are disabled while a request is loading, so the user
                // cannot leave the form mid-login.
                TextButton(
                    onClick = onTapForgotPassword,
                    enabled = !state.isLoading,
                    content = {
                        Text(
                            text = stringResource(
                                id = R.string.forgot_password
                            )
                        )
                    })
            }
        },
        footer = {
            TextButton(
                onClick = {
                    viewModel.handleEvent(
                LogInViewModel.Event.TappedCreateAccount(
                    onTapCreateAccount = onTapCreateAccount
                )
            )
                },
                enabled = !state.isLoading,
                content = {
                    Text(
                        text = stringResource(id = R.string.sign_up)
                    )
                })
        },
        modifier = modifier
    )
}

/**
 * The preview uses the default viewModel() argument, and every callback is a no-op, so taps do
 * nothing beyond updating the view model's state.
 */
@DevicePreviews
@Composable
fun LogInScreenPreview() {
    LogInScreen(
        onTapForgotPassword = { },
        onTapCreateAccount = { },
        onAuthenticationSucceeded = { },
        onAuthenticationFailed = { _, _ -> }
    )
}
