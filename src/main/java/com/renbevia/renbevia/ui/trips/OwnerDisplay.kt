package com.renbevia.renbevia.ui.trips

/**
 * Simple data class to hold owner information for display purposes
 */
data class OwnerDisplay(
    val id: Long,
    val name: String
) {
}
