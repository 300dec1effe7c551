/*
 * Thin wrappers over OutlinedTextField. All of them are single-line, take their label from a
 * string resource, and choose the text shown under the field through supportingText. FormTextField
 * passes no error message, so it is never in error and shows no supporting text. The String
 * variant of ValidatedFormTextField exposes most options, and its isError defaults to whether a
 * message is present but can be overridden. The TextFieldValue variant has fewer options and ties
 * isError to the message, so the caller keeps the cursor and selection together with the text.
 */
package com.renbevia.renbevia.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A single-line outlined field labelled from resources, with no validation message.
 */
@Composable
fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    @StringRes label: Int,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
) = ValidatedFormTextField(value, onValueChange, label, null, modifier, readOnly = readOnly, trailingIcon = trailingIcon)

/**
 * A single-line outlined field that is in error while validationErrorMessage is set, and shows that
 * message under it; errorContent, when given, is shown instead while in error, and
 * supportingContent otherwise.
 */
@Composable
fun ValidatedFormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    @StringRes label: Int,
    @StringRes validationErrorMessage: Int? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = validationErrorMessage != null,
    supportingContent: @Composable (() -> Unit)? = null,
    errorContent: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    label = { Text(stringResource(label)) },
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    supportingText = supportingText(isError, validationErrorMessage, supportingContent, errorContent),
    isError = isError,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = true,
)

/**
 * The same field for callers that keep the selection and composition with the text.
 */
@Composable
fun ValidatedFormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    @StringRes label: Int,
    @StringRes validationErrorMessage: Int?,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = { Text(stringResource(label)) },
    leadingIcon = leadingIcon,
    supportingText = supportingText(validationErrorMessage != null, validationErrorMessage, null, null),
    isError = validationErrorMessage != null,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = true,
)

/**
 * Chooses what appears under a field, and returns null to show nothing. For example, if isError is
 * true with a message and no errorContent, the message is shown. If isError is true but neither a
 * message nor errorContent is given, supportingContent is shown. If isError is false,
 * supportingContent is shown even when a message is set.
 */
private fun supportingText(
    isError: Boolean,
    @StringRes validationErrorMessage: Int?,
    supportingContent: @Composable (() -> Unit)?,
    errorContent: @Composable (() -> Unit)?,
): @Composable (() -> Unit)? = when {
    // Custom error content wins over the message resource whenever the field is in error.
    isError && errorContent != null -> errorContent
    // The message is looked up only inside the returned composable, when the field renders it.
    isError && validationErrorMessage != null -> { { Text(stringResource(validationErrorMessage)) } }
    else -> supportingContent
}
