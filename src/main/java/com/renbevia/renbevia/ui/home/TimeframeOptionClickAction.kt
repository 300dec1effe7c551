/*
 * Makes a no-argument click handler bound to one option index, so each dropdown row carries its
 * own handler.
 */
package com.renbevia.renbevia.ui.home

import androidx.compose.runtime.MutableState

// Applies the picked timeframe and closes the dropdown.
internal class TimeframeOptionClickAction(
    private val setTimeframeOption: (Int) -> Unit,
    private val index: Int,
    private val showTimeframeDropdown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        setTimeframeOption(index)
        showTimeframeDropdown.value = false
    }
}
