/*
 * Renders a phone number input with a region picker, keeping the picked region, the typed text and
 * the caller's value in step. Each change is written into a remembered TextFieldValue, parsed with
 * libphonenumber against the current region, and passed to onValueChange as the raw text, a
 * validity flag and the E.164 form or null. A change can be typed, picked from the menu or
 * prefilled on first composition. Typed text also drives region detection: a leading "+" followed
 * by a known calling code switches the region, while text without "+" falls back to the region
 * last picked from the menu. lastManuallySetRegion and lastMatchedSegment are the remembered state
 * that ties these paths together.
 */
package com.renbevia.renbevia.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.renbevia.travefycommon.phoneNumberUtil
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * The region list, lookup map and starting region are remembered, so they are built on first
 * composition only. value seeds the field state at that point, and after that it is read only when
 * a region is picked from the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValidatedPhoneNumberField(
    value: String,
    onValueChange: (String, Boolean, String?) -> Unit,
    label: Int,
    @Suppress("SameParameterValue") validationErrorMessage: Int?,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Default
) {
    val defaultRegionCode = remember { mutableStateOf(Locale.getDefault().country) }
    val initialized = remember { mutableStateOf(false) }
    // Each supported calling code, including the non-geographic global network codes, becomes one
    // Region under the main region libphonenumber reports for it, so a code shared by several
    // countries appears once.
    val regions = remember {
        mutableStateOf(
            (phoneNumberUtil.supportedCallingCodes + phoneNumberUtil
                .supportedGlobalNetworkCallingCodes)
                .map { callingCode ->
                    val regionCode =
                        phoneNumberUtil.getRegionCodeForCountryCode(callingCode)
                    val flagEmoji = regionCode.toFlagEmoji()
                    val countryName = Locale("en", regionCode).displayCountry
                    Region(regionCode, flagEmoji, countryName, callingCode)
                }
                .sortedBy { it.countryName }
                .toList()
        )
    }
    // Global network codes all report the same non-geographic region code, so associateBy keeps
    // only the last of them here while the list keeps each one.
    val regionsByRegionCode = remember { mutableStateOf(regions.value.associateBy { it.regionCode }) }
    // Default to user's region, or fall back to US if not supported by the library
    val region = remember {
        // getValue throws if neither the locale's country nor "US" is a key, so the US entry must
        // stay in the region list.
        mutableStateOf(
            regionsByRegionCode.value[defaultRegionCode.value] ?: regionsByRegionCode.value.getValue("US")
        )
    }
    // Detection falls back to this region whenever the text stops starting with "+".
    val lastManuallySetRegion = remember { mutableStateOf(region.value) }
    // Holds up to the first four characters of the text seen by the last detection run; an equal
    // prefix skips detection.
    val lastMatchedSegment = remember { mutableStateOf("") }
    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }

    // Prefills "+<calling code>" with the cursor after it, once, when the field opens empty;
    // initialized stops the prefill from coming back after the user clears the field.
    if (textFieldValue.value.text.isBlank() && !initialized.value) {
        initialized.value = true
        changeValueWithoutUserInput(
            onValueChange,
            textFieldValue,
            region,
            "+${region.value.countryCode}"
        )
    }

    // Picking a region rewrites the calling code in value, the caller's string, rather than in the
    // local field text.
    DropdownMenu(
        { newRegion ->
            changeCountryCode(
                value,
                textFieldValue,
                region,
                onValueChange,
                lastManuallySetRegion,
                newRegion
            )
        },
        regions.value,
        { "${it.flagEmoji} ${it.countryName} +${it.countryCode}" },
        displayContent = { expanded, menuAnchorModifier ->
        ValidatedFormTextField(
            textFieldValue.value,
            {
                // Filtering and reporting run before detection, so detection reads the filtered
                // text, and any region it picks applies to validation from the next change on.
                changeValueFromInput(onValueChange, textFieldValue, region, it)
                tryDetectAndUpdateCountryCode(
                    lastMatchedSegment,
                    lastManuallySetRegion,
                    region,
                    regionsByRegionCode.value,
                    textFieldValue.value.text
                )
            },
            label,
            validationErrorMessage,
            modifier,
            leadingIcon = {
                TextButton(
                    onClick = { },
                    modifier = menuAnchorModifier,
                    // So that it won't consume the clicks, those will go directly to the outer component.
                    enabled = false,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    Row {
                        Text(region.value.flagEmoji)
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded)
                    }
                }
            },
            visualTransformation = PhoneNumberVisualTransformation(region.value.regionCode),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction
            ),
            keyboardActions = keyboardActions
        )
    })
}

/**
 * Maps a two-letter code to its flag by shifting each letter from 'A' (0x41) onto the Unicode
 * regional indicator letters starting at U+1F1E6, so "us" becomes "US" and then U+1F1FA U+1F1F8. A
 * code of any other length, such as "001", or one with a non-letter comes back unchanged.
 */
private fun String.toFlagEmoji(): String {
    if (this.length != 2) {
        return this
    }

    val countryCode = uppercase()
    val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
    return if (Character.isLetter(countryCode[0]) && Character.isLetter(countryCode[1])) {
        String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    } else {
        this
    }

}

/**
 * When the field starts with the old "+code", that code is swapped in value: going from +1 to +44,
 * "+15551234" becomes "+445551234". Otherwise the new prefix goes in front of the field text, so
 * "5551234" becomes "+445551234". Either way the picked region also becomes the manual one.
 */
private fun changeCountryCode(
    initialValue: String,
    textFieldValue: MutableState<TextFieldValue>,
    region: MutableState<Region>,
    onValueChange: (String, Boolean, String?) -> Unit,
    lastManuallySetRegion: MutableState<Region>,
    newRegion: Region
) {
    if (textFieldValue.value.text.startsWith("+${region.value.countryCode}")) {
        changeValueWithoutUserInput(
            onValueChange,
            textFieldValue,
            region,
            initialValue.replace("+${region.value.countryCode}", "+${newRegion.countryCode}")
        )
        region.value = newRegion
        lastManuallySetRegion.value = newRegion
    } else {
        region.value = newRegion
        lastManuallySetRegion.value = newRegion
        changeValueWithoutUserInput(
            onValueChange,
            textFieldValue,
            region,
            "+${newRegion.countryCode}${textFieldValue.value.text}"
        )
    }
}

/**
 * Keeps only digits, '+', '#' and '*', and moves the selection back by the number of removed
 * characters. Pasting "(555) 12" with the cursor at the end, 8, leaves "55512" with the cursor at
 * 5.
 */
private fun changeValueFromInput(
    onValueChange: (String, Boolean, String?) -> Unit,
    textFieldValue: MutableState<TextFieldValue>,
    region: MutableState<Region>,
    newValue: TextFieldValue,
) {
    val filteredNewValue = newValue.text.filter { it.isDigit() || it == '+' || it == '#' || it == '*' }
    val filteredCharactersCount = newValue.text.length - filteredNewValue.length
    textFieldValue.value = TextFieldValue(
        text = filteredNewValue,
        selection = TextRange(
            newValue.selection.min - filteredCharactersCount,
            newValue.selection.max - filteredCharactersCount
        )
    )

    val validated =
        validateAndFormatValue(textFieldValue.value.text, region.value)
    onValueChange(textFieldValue.value.text, validated.first, validated.second)
}

/**
 * Used for programmatic changes: replaces the whole text, puts the cursor at the end, then
 * validates and reports like typed input.
 */
private fun changeValueWithoutUserInput(
    onValueChange: (String, Boolean, String?) -> Unit,
    textFieldValue: MutableState<TextFieldValue>,
    region: MutableState<Region>,
    value: String,
) {
    textFieldValue.value = TextFieldValue(text = value, selection = TextRange(value.length))
    val validated = validateAndFormatValue(value, region.value)
    onValueChange(value, validated.first, validated.second)
}

/**
 * Reads "+" and at most three digits, the longest calling code length, and tries the three-, two-
 * and one-digit prefixes in turn, longest first.
 */
private fun tryDetectAndUpdateCountryCode(
    lastMatchedSegment: MutableState<String>,
    lastManuallySetRegion: MutableState<Region>,
    region: MutableState<Region>,
    regionsByRegionCode: Map<String, Region>,
    text: String
) {
    // For "+4412" the segment is "+441".
    val matchedSegment = text.substring(0, if (text.length < 4) text.length else 4)

    // An unchanged segment means typing went on past the prefix, so the region, including one
    // picked for a shared code, is left alone.
    if (matchedSegment == lastMatchedSegment.value) {
        return
    }
    lastMatchedSegment.value = matchedSegment

    // Without a leading "+" no calling code can be read, so the menu choice applies again.
    if (!matchedSegment.startsWith("+")) {
        region.value = lastManuallySetRegion.value
        return
    }

    // replace drops every '+'; a lone "+" leaves a blank code and the region unchanged.
    val code = matchedSegment.replace("+", "")

    if (code.isBlank()) {
        return
    }

    // For "441", which is no calling code, libphonenumber reports its unknown region, which is not
    // a map key, so "44" is tried next and selects the +44 region.
    if (code.length == 3 && findAndSetRegion(regionsByRegionCode, region, code)) {
        return
    }

    if (code.length >= 2 && findAndSetRegion(
            regionsByRegionCode,
            region,
            code.slice(0..1)
        )
    ) {
        return
    }

    findAndSetRegion(regionsByRegionCode, region, code[0].toString())
}

/**
 * Returns true whenever code maps to a listed region, even if nothing changes. The region is
 * reassigned only when its calling code differs, so a menu choice sharing the code is kept instead
 * of being replaced by the code's main region. A non-numeric code, such as one holding '#', gives
 * false.
 */
private fun findAndSetRegion(
    regionsByRegionCode: Map<String, Region>,
    region: MutableState<Region>,
    code: String
): Boolean {
    val codeInt = code.toIntOrNull()
    if (codeInt != null) {
        val detectedRegionCode = phoneNumberUtil.getRegionCodeForCountryCode(codeInt)
        val detectedRegion = regionsByRegionCode[detectedRegionCode]
        if (detectedRegion != null) {
            if (region.value.countryCode != detectedRegion.countryCode) {
                region.value = detectedRegion
            }

            return true
        }
    }

    return false
}

/**
 * The region is the default for numbers without "+"; returns validity with the E.164 form, or
 * false and null when the number is invalid.
 */
private fun validateAndFormatValue(value: String, region: Region): Pair<Boolean, String?> {
    try {
        val number = phoneNumberUtil.parse(value, region.regionCode)
        val isValid = phoneNumberUtil.isValidNumber(number)
        return isValid to if (isValid) phoneNumberUtil.format(
            number,
            PhoneNumberUtil.PhoneNumberFormat.E164
        ) else null
    } catch (e: NumberParseException) {
    }
    // Also reached when parse throws, so unparseable text counts as invalid.
    return false to null
}
