/*
 * Pairs a business type's text with its value as an immutable record.
 */
package com.renbevia.travefycommon.models

data class BusinessType(
    val text: String,
    val value: String
)
