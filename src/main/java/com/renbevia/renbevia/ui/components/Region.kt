/*
 * Holds a region's code, flag emoji, country name and numeric country code.
 */
package com.renbevia.renbevia.ui.components

internal data class Region(val regionCode: String, val flagEmoji: String, val countryName: String, val countryCode: Int)
