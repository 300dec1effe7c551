/*
 * Builds generic Compose dropdown fields for forms on top of the Material 3 exposed dropdown box.
 * A shared internal DropdownMenu owns the expanded flag, draws caller-supplied anchor content and
 * lists the options. When an option is picked it reports it through onValueChange and collapses.
 * FormDropdownMenu and ValidatedFormDropdownMenu supply a read-only text field as that anchor,
 * with a trailing arrow tied to the expanded flag. The selection itself is held by the caller, so
 * each field shows whatever value is passed back in.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renbevia.renbevia.ui.components

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.renbevia.renbevia.R

/**
 * Generic core behind both public variants. The modifier handed to displayContent carries
 * menuAnchor, so the anchor content must apply it for the menu to be placed against that content.
 */
@Suppress("MatchingDeclarationName", "LongMethod", "ModifierParameter")
@Composable
internal fun <T> DropdownMenu(
    onValueChange: (T) -> Unit,
    options: List<T>?,
    getOptionDisplayValue: (value: T) -> String,
    displayContent: @Composable (menuExpanded: Boolean, modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only remembered across recompositions, not saved, and private to this composable, so callers
    // cannot open or close the menu themselves.
    var isExpanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = it }
    ) {
        displayContent(
            isExpanded,
            modifier.menuAnchor()
        )
        ExposedDropdownMenu(
            modifier = Modifier
                .fillMaxWidth(),
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false }
        ) {
            // A null list gives one disabled, empty row. An empty list gives no rows at all.
            if (options == null) {
                DropdownMenuItem(
                    text = {},
                    onClick = {},
                    enabled = false
                )
            } else {
                // Each row reports its own option and then closes the menu. Nothing here records
                // which option is selected.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(text = getOptionDisplayValue(option))
                        },
                        onClick = {
                            onValueChange(option)
                            isExpanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Field text comes from getSelectionDisplayValue, which defaults to getOptionDisplayValue. A
 * caller can pass a different function so the closed field shows other text than the list rows,
 * such as a short form of the option.
 */
@Suppress("LongParameterList")
@Composable
fun <T> FormDropdownMenu(
    value: T,
    onValueChange: (T) -> Unit,
    options: List<T>?,
    getOptionDisplayValue: (value: T) -> String,
    label: Int,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier.fillMaxWidth(),
    getSelectionDisplayValue: (value: T) -> String = getOptionDisplayValue
) {
    DropdownMenu(
        onValueChange = onValueChange,
        options = options,
        getOptionDisplayValue = getOptionDisplayValue,
        displayContent = { menuExpanded, menuModifier ->
            FormTextField(
                value = getSelectionDisplayValue(value),
                onValueChange = { },
                label = label,
                modifier = menuModifier,
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded) }
            )
        },
        modifier = modifier
    )
}

/**
 * Same as FormDropdownMenu but uses ValidatedFormTextField, passing through a nullable string
 * resource for the error message. It has no separate selection formatter, so the field always uses
 * the option formatter.
 */
@Composable
fun <T> ValidatedFormDropdownMenu(
    value: T,
    onValueChange: (T) -> Unit,
    options: List<T>?,
    getOptionDisplayValue: (value: T) -> String,
    label: Int,
    @StringRes validationErrorMessage: Int?,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // Computed once per composition outside the lambda, which captures the resulting string.
    val valueDisplay = getOptionDisplayValue(value)
    DropdownMenu(
        onValueChange = onValueChange,
        options = options,
        getOptionDisplayValue = getOptionDisplayValue,
        displayContent = { menuExpanded, menuModifier ->
            ValidatedFormTextField(
                value = valueDisplay,
                onValueChange = { },
                label = label,
                validationErrorMessage = validationErrorMessage,
                modifier = menuModifier,
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded) }
            )
        },
        modifier = modifier
    )
}

/**
 * Shows the three cases side by side: a plain list, a null list and the validated variant.
 */
@SuppressLint("ModifierParameter")
@ThemePreviewAnnotation
@Composable
fun FormDropdownMenuPreview() {
    val options = listOf("1" to 1, "2" to 2)
    var optionSelection = options.first()
    var nullableOptionSelection: Pair<String, Int>? = null
    Surface {
        Column {
            FormDropdownMenu(
                value = optionSelection,
                onValueChange = { optionSelection = it },
                options = options,
                getOptionDisplayValue = { it.first },
                label = R.string.default_dropdown_hint
            )
            // Both value and options are null here, so the field is empty and opening it shows
            // only the disabled placeholder row.
            FormDropdownMenu(
                value = nullableOptionSelection,
                onValueChange = { nullableOptionSelection = it },
                options = null,
                getOptionDisplayValue = { it?.first ?: "" },
                label = R.string.default_dropdown_hint
            )
            // Shares nullableOptionSelection with the field above and starts null, so it shows
            // empty text. It also passes an error message resource.
            ValidatedFormDropdownMenu(
                value = nullableOptionSelection,
                onValueChange = { nullableOptionSelection = it },
                options = options,
                getOptionDisplayValue = { it?.first ?: "" },
                label = R.string.default_dropdown_hint,
                validationErrorMessage = R.string.default_dropdown_validation_error_hint
            )
        }
    }
}
