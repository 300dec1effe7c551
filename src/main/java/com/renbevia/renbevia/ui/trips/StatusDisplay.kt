/*
 * Holds a status's id, name and a Double ordinal.
 */
package com.renbevia.renbevia.ui.trips

data class StatusDisplay(
    val id: Long,
    val name: String,
    val ordinal: Double
)
