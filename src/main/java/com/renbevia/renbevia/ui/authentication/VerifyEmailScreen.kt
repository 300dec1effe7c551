/*
 * Renders the email verification step as a card with a code field, a verify button, a resend
 * button and a return-to-login link, plus two error dialogs. Every value shown comes from the view
 * model's state flow. Every user action goes back as an Event to viewModel.handle. The caller's
 * callbacks travel inside those events, so the view model decides when success, failure or return
 * to login is reported. Each dialog stays up while its state flag is set and closes only through a
 * dismiss event.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.authentication.VerifyEmailViewModel.Event
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.AsyncSecondaryButton
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.ValidatedFormTextField
import com.renbevia.travefycommon.LogInInfo

@Composable
fun VerifyEmailScreen(
  mode: VerifyEmailMode,
  onAuthenticationSucceeded: (LoginResult) -> Unit,
  onAuthenticationFailed: (Throwable, LogInInfo?) -> Unit,
  onReturnToLogin: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: VerifyEmailViewModel = viewModel()
) {
  // Collection pauses while the lifecycle is below STARTED, and each new state emitted by the view
  // model triggers recomposition.
  val state by viewModel.state.collectAsStateWithLifecycle()
  val focusManager = LocalFocusManager.current

  AuthenticationCardScaffold(
    title = R.string.login_title,
    content = {
      Form {
        Text(stringResource(R.string.finish_authentication_description))
        // Keystrokes are not kept locally. The field shows whatever verificationCode the view
        // model holds, along with its validation message.
        ValidatedFormTextField(
          value = state.verificationCode,
          onValueChange = { viewModel.handle(Event.VerificationCodeInput(it)) },
          label = R.string.email_verification_code_label,
          validationErrorMessage = state.verificationCodeValidationErrorMessage,
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
          keyboardActions = KeyboardActions(
            onDone = {
              if (state.isValid) {
                // The keyboard's Done action has no enabled flag like the button does, so it
                // checks isValid itself. Focus is cleared whether or not verification starts.
                viewModel.handle(Event.TappedVerifyEmail(mode, onAuthenticationSucceeded, onAuthenticationFailed))
              }
              focusManager.clearFocus()
            }
          )
        )
        // The button is clickable only while the code is valid, and shows its loading state for as
        // long as isVerifying stays true.
        AsyncButton(
          onClick = { viewModel.handle(Event.TappedVerifyEmail(mode, onAuthenticationSucceeded, onAuthenticationFailed)) },
          enabled = state.isValid,
          modifier = Modifier.fillMaxWidth(),
          isLoading = state.isVerifying,
          content = { Text(stringResource(R.string.verify_email_button)) }
        )
        // Resend is blocked while either request runs, so resend and verify never overlap. The
        // button shows success from isShowingResendSuccess and sends ResendButtonStateReset
        // through onResetState when it resets.
        AsyncSecondaryButton(
          onClick = { viewModel.handle(Event.TappedResendCode(mode)) },
          enabled = !state.isResending && !state.isVerifying,
          modifier = Modifier.fillMaxWidth(),
          isLoading = state.isResending,
          isSuccess = state.isShowingResendSuccess,
          onResetState = { viewModel.handle(Event.ResendButtonStateReset) },
          content = { Text(stringResource(R.string.resend_verification_code_button)) }
        )
      }
    },
    footer = {
      TextButton(
        onClick = { viewModel.handle(Event.TappedReturnToLogin(onReturnToLogin)) },
        enabled = !state.isVerifying && !state.isResending,
        content = { Text(stringResource(R.string.return_to_sign_in_button)) }
      )
    },
    modifier = modifier
  )

  // Tapping outside the dialog and pressing OK send the same dismiss event, so the view model
  // clears the flag in both cases.
  if (state.isShowingErrorVerifyingEmailAlert) {
    AlertDialog(
      onDismissRequest = { viewModel.handle(Event.DismissErrorVerifyingEmailAlert) },
      confirmButton = {
        TextButton(
          onClick = { viewModel.handle(Event.DismissErrorVerifyingEmailAlert) },
          content = { Text(stringResource(android.R.string.ok)) }
        )
      },
      title = { Text(stringResource(R.string.error_verifying_email)) },
      text = { Text(stringResource(R.string.error_verifying_email_message)) }
    )
  }

  // This flag is separate from the verify error flag, so both dialogs are drawn if both are set.
  if (state.isShowingErrorResendingCodeAlert) {
    AlertDialog(
      onDismissRequest = { viewModel.handle(Event.DismissErrorResendingCodeAlert) },
      confirmButton = {
        TextButton(
          onClick = { viewModel.handle(Event.DismissErrorResendingCodeAlert) },
          content = { Text(stringResource(android.R.string.ok)) }
        )
      },
      title = { Text(stringResource(R.string.error_resending_verification_code)) },
      text = { Text(stringResource(R.string.error_resending_verification_code_message)) }
    )
  }
}

@Preview
@Composable
fun VerifyEmailPreview() {
  // Surface gives the previewed card a themed background and content color.
  Surface {
    VerifyEmailScreen(
      mode = TODO(),
      onAuthenticationSucceeded = {},
      onAuthenticationFailed = { _, _ -> },
      onReturnToLogin = {}
    )
  }
}
