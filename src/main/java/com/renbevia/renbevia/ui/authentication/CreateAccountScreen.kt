/*
 * Renders the sign-up form inside AuthenticationCardScaffold and keeps no form data of its own:
 * every field reads from the view model's state flow, and every user action goes back to the view
 * model as an Event. Data moves one way. An input callback sends an event, the view model updates
 * its state, and recomposition shows the new values. The Log in and Create account callbacks
 * travel inside their events, so the view model decides when and whether to call them. The pro
 * flavor adds phone and business type fields. Two alert dialogs appear and disappear only through
 * state flags.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.BuildConfig
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.authentication.CreateAccountViewModel.Event
import com.renbevia.renbevia.ui.components.AsyncButton
import com.renbevia.renbevia.ui.components.Form
import com.renbevia.renbevia.ui.components.FormEmailField
import com.renbevia.renbevia.ui.components.FormPasswordField
import com.renbevia.renbevia.ui.components.ValidatedFormDropdownMenu
import com.renbevia.renbevia.ui.components.ValidatedFormTextField
import com.renbevia.renbevia.ui.components.ValidatedPhoneNumberField
import com.renbevia.renbevia.ui.theme.customColorsScheme
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.isPro

@Preview
@Composable
fun CreateAccountPreview() {
    // The flavor comes from comparing BuildConfig.FLAVOR with the literal "pro", so any other
    // flavor previews the trip plans layout; all navigation callbacks are no-ops here.
    Surface(content = { CreateAccountScreen({}, {}, { _, _ -> }, if (BuildConfig.FLAVOR == "pro") { AppFlavor.RENBEVIA_PRO } else { AppFlavor.RENBEVIA_TRIP_PLANS }) })
}

/**
 * Create account screen. Provides a form for users to enter their email, password, and full name in order to create
 * a new account.
 *
 * @param onTapLogin Passed along when the user taps the "Log in" button to navigate to the log in screen.
 * @param onAuthenticationSucceeded Called if the authentication flow completes successfully.
 * @param onAuthenticationRequiresNextStep Called if the user is stuck at some point of the authentication flow that
 * requires the user to leave the authentication flow to continue.
 * @param appFlavor Determines whether the app is a pro app or client app. The pro app additionally collects a phone
 * number and a business type.
 * @param modifier Modifier for the card that contains the form fields.
 * @param viewModel View model to handle the screen state and logic.
 */
@Composable
internal fun CreateAccountScreen(
  onTapLogin: () -> Unit,
  onAuthenticationSucceeded: (LoginResult) -> Unit,
  onAuthenticationRequiresNextStep: (AuthenticationErrorReason, LogInInfo) -> Unit,
  appFlavor: AppFlavor,
  modifier: Modifier = Modifier,
  viewModel: CreateAccountViewModel = viewModel(),
) {
  // The `by` delegate makes each read of state return the latest value, so the whole screen
  // recomposes on every state emission; collection pauses while the lifecycle is below STARTED.
  val state by viewModel.state.collectAsStateWithLifecycle()
  // Read here because a CompositionLocal's current value can only be read during composition, not
  // inside the button's onClick lambda where it is used.
  val focusManager = LocalFocusManager.current

  // The Log in button is disabled while state.isLoading is true, so the user cannot navigate away
  // while an account creation request is running.
  AuthenticationCardScaffold(
    title = R.string.screen_title_create_an_account,
    modifier = modifier,
    footer = {
      TextButton(
        onClick = { viewModel.handleEvent(Event.TappedAlreadyHaveAnAccount(onTapLogin)) },
        enabled = !state.isLoading,
        content = { Text(text = "Log in") },
      )
    },
    content = {
      Form {
        // Full name
        ValidatedFormTextField(
          value = state.fullName,
          onValueChange = { viewModel.handleEvent(Event.FullNameInput(it)) },
          label = R.string.field_label_full_name,
          validationErrorMessage = state.fullNameValidationErrorMessage,
        )

        // Email address
        FormEmailField(
          value = state.emailAddress,
          onValueChange = { email, blurred -> viewModel.handleEvent(Event.EmailAddressInput(email, blurred)) },
          autofillType = AutofillType.NewUsername,
        )

        // Pro app only
        if (appFlavor.isPro) {
          // Phone number
          ValidatedPhoneNumberField(
            value = state.phoneNumberDisplay,
            onValueChange = { displayValue, blurred, phoneNumber ->
              viewModel.handleEvent(Event.PhoneNumberInput(
                displayValue,
                blurred,
                phoneNumber,
              ))
            },
            label = R.string.field_label_phone_number,
            validationErrorMessage = state.phoneNumberValidationErrorMessage,
          )

          // Business type
          ValidatedFormDropdownMenu(
            value = state.businessType,
            onValueChange = { it?.let { viewModel.handleEvent(Event.BusinessTypeSelected(it)) } },
            options = state.businessTypes,
            getOptionDisplayValue = { it?.text.orEmpty() },
            label = R.string.field_label_business_type,
            validationErrorMessage = state.businessTypeValidationErrorMessage,
          )
        }

        // Password
        FormPasswordField(
          value = state.password,
          onValueChange = { password, blurred -> viewModel.handleEvent(Event.PasswordInput(password, blurred)) },
          label = R.string.field_label_password,
          true,
          autofillType = AutofillType.NewPassword,
        )

        // Terms and conditions
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // These flags are remembered inside the Row, so they survive recomposition but are never
          // sent to the view model. Together they delay the checkbox error styling until the user
          // has focused the checkbox and then moved away from it.
          var hasGainedFocusOnce by remember { mutableStateOf(false) }
          var hasResignedFocusOnce by remember { mutableStateOf(false) }
          // All three conditions must hold. For example, with flags (false, false) nothing is red.
          // After focus the flags become (true, false), still not red. After leaving they become
          // (true, true), and the checkbox turns red only if it is still unchecked.
          val shouldShowErrorState =
            hasGainedFocusOnce && hasResignedFocusOnce && !state.isTermsAndConditionsChecked
          // Only uncheckedColor is overridden, so a checked box always uses the default colors;
          // the error color can only appear while the box is unchecked.
          val colors = CheckboxDefaults.colors(
            uncheckedColor = if (shouldShowErrorState) MaterialTheme.customColorsScheme.actionCritical
            else CheckboxDefaults.colors().uncheckedBorderColor,
          )

          Checkbox(
            checked = state.isTermsAndConditionsChecked,
            onCheckedChange = { viewModel.handleEvent(Event.TappedTermsAndConditionsCheckbox) },
            modifier = Modifier
              .onFocusChanged { focusState ->
                if (!hasResignedFocusOnce) {
                  // The outer check makes the flags latch: once hasResignedFocusOnce is true,
                  // later focus changes are ignored, and checking the box is the only way to clear
                  // the error.
                  if (focusState.hasFocus) {
                    hasGainedFocusOnce = true
                  } else if (hasGainedFocusOnce) {
                    // The hasGainedFocusOnce guard stops an unfocused report that arrives before
                    // any focus from counting as leaving the checkbox.
                    hasResignedFocusOnce = true
                  }
                }
              },
            colors = colors,
          )


          // The "terms" annotation covers only the coloured phrase. Its value is empty because
          // onClick checks only whether an annotation exists at the tapped offset.
          val annotatedString = buildAnnotatedString {
            append("I have read and accept the ")
            pushStringAnnotation(tag = "terms", annotation = "")
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
              append("Terms of Use and Privacy Policy")
            }
            // pop() closes the annotation, so the leading text and the trailing period do not open
            // the terms.
            pop()
            append(".")
          }

          // The offset passed to onClick is a character index. Querying annotations with start and
          // end both set to that index returns the annotation covering the tapped character. A tap
          // outside the phrase returns an empty list and does nothing, and tapping the text never
          // toggles the checkbox. The text colour follows the same error flag as the checkbox.
          ClickableText(
            text = annotatedString,
            style = TextStyle(
              color = if (shouldShowErrorState) MaterialTheme.customColorsScheme.actionCritical
              else MaterialTheme.colorScheme.onSurface,
            ),
            onClick = { offset ->
              annotatedString.getStringAnnotations(tag = "terms", start = offset, end = offset)
                .firstOrNull()?.let { viewModel.handleEvent(Event.TappedTermsAndConditionsLink) }
            },
          )
        }

        // "Create account" button
        AsyncButton(
          onClick = {
            focusManager.clearFocus()
            viewModel.handleEvent(Event.TappedCreateAccount(
              onAuthenticationSucceeded = onAuthenticationSucceeded,
              onAuthenticationRequiresNextStep = onAuthenticationRequiresNextStep,
            ))
          },
          isLoading = state.isLoading,
          enabled = state.isFormValid(),
          modifier = Modifier.fillMaxWidth(),
          content = { Text(text = "Create account") },
        )
      }
    },
  )

  // The dialog stays on screen as long as this flag is true. Tapping outside and pressing OK send
  // the same dismiss event, so both close it the same way.
  if (state.isShowingGenericAccountCreationError) {
    AlertDialog(
      onDismissRequest = { viewModel.handleEvent(Event.DismissFailedAccountCreationAlert) },
      confirmButton = {
        TextButton(
          onClick = { viewModel.handleEvent(Event.DismissFailedAccountCreationAlert) },
          content = { Text(text = "OK") },
        )
      },
      title = { Text(text = "Uh oh") },
      text = { Text(text = "There was an error creating your account. Please try again later.") },
    )
  }

  // This uses the same pattern as the generic error dialog, driven by a separate flag and closed
  // by its own dismiss event.
  if (state.isShowingWeakPasswordError) {
    AlertDialog(
      onDismissRequest = { viewModel.handleEvent(Event.DismissPasswordTooWeakAlert) },
      confirmButton = {
        TextButton(
          onClick = { viewModel.handleEvent(Event.DismissPasswordTooWeakAlert) },
          content = { Text(text = "OK") },
        )
      },
      title = { Text(text = "Uh oh") },
      text = { Text(text = "That password is too weak.") },
    )
  }
}
