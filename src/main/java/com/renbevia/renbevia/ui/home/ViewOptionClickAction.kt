package com.renbevia.renbevia.ui.home

import androidx.compose.runtime.MutableState

// Applies the picked view and closes the dropdown.
internal class ViewOptionClickAction(
    private val setViewOption: (Int) -> Unit,
    private val index: Int,
    private val showViewDropdown: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Each item keeps its own captured index; the shared state closes the dropdown.
     */
    override fun invoke() {
        setViewOption(index)
        showViewDropdown.value = false
    }
}
