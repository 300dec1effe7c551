/*
 * Wraps ValidatedFormTextField as an email input that checks each typed or autofilled value
 * against Android's email address pattern. It passes both the text and its validity to the caller.
 * The caller owns the value, and the error message is recomputed from that value on each
 * recomposition.
 */
package com.renbevia.renbevia.ui.components

import android.util.Patterns

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.modifiers.autofill

@Composable
fun FormEmailField(
    value: String,
    onValueChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    validate: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillType: AutofillType = AutofillType.Username,
) {
    // With validate set to false, every value counts as valid and no error is shown. With it on,
    // an empty value fails the pattern, so the error appears before anything is typed.
    var isEmailValid = value.isValidEmail(validate)
    val errorResId = if (!isEmailValid) R.string.error_email else null

    // Both typing and autofill call this, so they report validity the same way. Its parameter
    // shadows the outer value, so the check runs on the new text.
    fun handleInput(value: String) {
        isEmailValid = value.isValidEmail(validate)
        onValueChange(value, isEmailValid)
    }

    ValidatedFormTextField(
        value = value,
        onValueChange = { handleInput(it) },
        label = R.string.placeholder_email,
        validationErrorMessage = errorResId,
        modifier = modifier
            .fillMaxWidth()
            .autofill(
                autofillTypes = listOf(autofillType),
                onFill = { handleInput(it) },
            ),
        enabled = enabled,
        readOnly = readOnly,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
    )
}

private fun String.isValidEmail(validate: Boolean): Boolean {
    // matches() requires the whole string to fit the pattern, so an address with a trailing space
    // fails.
    return if (validate) Patterns.EMAIL_ADDRESS.matcher(this).matches() else true
}
