/*
 * Renders a password input on top of ValidatedFormTextField with a show/hide toggle and an
 * optional requirements hint. Validity is recomputed from the incoming value on every
 * recomposition and drives the error flag. Typed and autofilled text both go through handleInput,
 * so the caller always receives the new text together with its validity. The same requirement row
 * is passed to the supporting and error slots, tinted as critical only in the error slot.
 */
package com.renbevia.renbevia.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.modifiers.autofill
import com.renbevia.renbevia.ui.theme.customColorsScheme
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.isValidPassword
import com.renbevia.travefycommon.isPro

/**
 * The caller owns the text: onValueChange receives the new string plus whether it passes
 * isValidPassword, and must feed the string back as value for the field to update.
 */
@Composable
fun FormPasswordField(
    value: String,
    onValueChange: (String, Boolean) -> Unit,
    @StringRes label: Int,
    showRequirements: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillType: AutofillType = AutofillType.Password,
) {
    // Builds one hint row: an icon and the minimum-length message, coloured by validity.
    @Composable
    fun passwordRequirements(isValid: Boolean, isCritical: Boolean) {
        // Validity is checked first, so a valid password shows the success colour even in the
        // error slot; isCritical only matters when invalid.
        val color = when {
            isValid -> MaterialTheme.customColorsScheme.actionSuccess
            isCritical -> MaterialTheme.customColorsScheme.actionCritical
            else -> MaterialTheme.colorScheme.onSurface
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(
                    id = if (isValid) R.drawable.chip_check_circle else R.drawable.info_circle,
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
            // The message depends only on the app flavor, not on the current input.
            Text(text = stringResource(id = if (appFlavor.isPro) R.string.password_validation_min_characters_pro else R.string.password_validation_min_characters))
        }
    }

    // Remembered so the visibility toggle survives recomposition; the field starts masked.
    var isShowingPassword by remember {
        mutableStateOf(false)
    }

    // Derived from the value parameter, so it reflects the text the caller last passed in.
    var isValidPassword = value.isValidPassword()

    // Errors appear only when requirements are shown: an invalid password with showRequirements
    // false is not flagged.
    val isError = showRequirements && !isValidPassword

    // Shared by typing and autofill so both report validity the same way.
    fun handleInput(value: String) {
        // Validates the new text rather than the current value, so the caller gets the result for
        // the edit being made.
        isValidPassword = value.isValidPassword()
        onValueChange(value, isValidPassword)
    }

    // Toggling isShowingPassword recomposes the field and swaps between plain and masked
    // rendering.
    val passwordVisualTransformation = if (isShowingPassword) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    ValidatedFormTextField(
        value = value,
        onValueChange = { handleInput(it) },
        label = label,
        isError = isError,
        supportingContent = {
            if (showRequirements) {
                // Neutral or success colour when not in error.
                passwordRequirements(isValid = isValidPassword, isCritical = false)
            }
        },
        errorContent = {
            if (showRequirements) {
                // Same row, with critical colour when the password is invalid.
                passwordRequirements(isValid = isValidPassword, isCritical = true)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .autofill(autofillTypes = listOf(autofillType)) { handleInput(it) },
        enabled = enabled,
        readOnly = readOnly,
        placeholder = placeholder,
        trailingIcon = {
            IconButton(
                onClick = {
                    isShowingPassword = !isShowingPassword
                },
            ) {
                // The icon shows the action the tap will take: hide when visible, show when
                // masked.
                Icon(
                    painter = painterResource(
                        id = if (isShowingPassword) {
                            R.drawable.hide_password
                        } else {
                            R.drawable.show_password
                        },
                    ),
                    contentDescription = if (isShowingPassword) "Hide password" else "Show password",
                )
            }
        },
        visualTransformation = passwordVisualTransformation,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
    )
}
