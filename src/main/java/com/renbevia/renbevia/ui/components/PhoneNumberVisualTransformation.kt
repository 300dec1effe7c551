/*
 * Formats phone number input for display in a Compose text field by running the typed characters
 * through a libphonenumber AsYouTypeFormatter, then maps cursor offsets between the raw and the
 * formatted text. filter calls reformat. reformat clears the one shared formatter, feeds it every
 * non-separator character in order, and builds two index lists from the formatted result. The
 * returned OffsetMapping only reads those lists. The formatter keeps state between inputs, so it
 * must be cleared before each pass.
 */
package com.renbevia.renbevia.ui.components

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.renbevia.travefycommon.phoneNumberUtil
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter

/* This class creates a phone number visual transformation using libphonenumber's AsYouTypeFormatter.
 * If the input does not contain a country calling code, the regionCode decides how the number is formatted.
 */
class PhoneNumberVisualTransformation(phoneNumber: String?) : VisualTransformation {

    /**
     * Built once per instance by passing the constructor argument to getAsYouTypeFormatter, and
     * reused by every filter call.
     */
    private val phoneNumberFormatter: AsYouTypeFormatter =
        phoneNumberUtil.getAsYouTypeFormatter(phoneNumber)


    override fun filter(text: AnnotatedString): TransformedText {
        val cursor = Selection.getSelectionEnd(text)
        val transformation: Transformation = reformat(text, cursor)
        return TransformedText(
            transformation.formatted?.let { AnnotatedString(it) } ?: AnnotatedString(""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets past the end of the list are clamped to its last entry, which is the
                    // end-of-text value.
                    return transformation.originalToTransformed[
                        offset.coerceAtMost(transformation.originalToTransformed.lastIndex)]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[
                        offset.coerceAtMost(transformation.transformedToOriginal.lastIndex)]
                }
            })
    }

    /**
     * Returns the formatter's whole output so far. The remembering variant also marks this
     * character's position inside the formatter.
     */
    private fun getFormattedNumber(lastNonSeparator: Char, hasCursor: Boolean): String {
        return if (hasCursor) {
            phoneNumberFormatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            phoneNumberFormatter.inputDigit(lastNonSeparator)
        }
    }

    private fun reformat(s: CharSequence, cursor: Int): Transformation {
        phoneNumberFormatter.clear()
        // The index of char to the leftward of the cursor.
        val curIndex = cursor - 1
        var formatted: String? = null
        var hasCursor = false
        var lastNonSeparator: Char? = null
        var lastIndex = 0
        for (index in s.indices) {
            val currentChar = s[index]
            val charIndex = lastIndex++
            if (PhoneNumberUtils.isNonSeparator(currentChar)) {
                // Each character is fed one step late. The cursor flag is raised only after the
                // character at curIndex is seen, so the delay attaches it to that character, or to
                // the last non-separator before it. formatted stays null when the text holds no
                // non-separator.
                if (lastNonSeparator != null) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = currentChar
            }
            if (charIndex == curIndex) {
                hasCursor = true
            }
        }

        if (lastNonSeparator != null) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor)
        }

        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()
        var specialCharsCount = 0
        formatted?.let {
            for (originalIndex in it.indices) {
                val charIndex = originalIndex
                // Separators added by the formatter shift later positions right, so each one
                // increases the offset to subtract when mapping back; one before any digit maps to 0.
                if (!PhoneNumberUtils.isNonSeparator(it[originalIndex])) {
                    specialCharsCount++
                    transformedToOriginal.add((charIndex - specialCharsCount).coerceAtLeast(0))
                } else {
                    originalToTransformed.add(charIndex)
                    transformedToOriginal.add(charIndex - specialCharsCount)
                }
            }
        }
        // Adds an end entry one past the last value, so an offset at the end of the text still has
        // a target. For empty output both lists become [0]. For "650-2" the lists are [0,1,2,4,5]
        // and [0,1,2,2,3,4].
        originalToTransformed.add(originalToTransformed.lastOrNull()?.plus(1) ?: 0)
        transformedToOriginal.add(transformedToOriginal.lastOrNull()?.plus(1) ?: 0)
        return Transformation(formatted, originalToTransformed, transformedToOriginal)
    }

    private data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>,
    )
}
