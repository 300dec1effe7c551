/*
 * Offers string helpers for UUID extraction, name initials and the minimum password length.
 */
package com.renbevia.travefycommon.extensions

private val uuidRegex = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

/**
 * Every UUID in the string, in order.
 */
fun String.extractUUIDs(): List<String> = uuidRegex.findAll(this).map { it.value }.toList()

/**
 * Upper-case first letters of the first and last words; one letter for a single word.
 */
fun String.initials(): String {
    // Splits on runs of whitespace after trimming, so "  north  river  delta " gives ND; a blank
    // string gives an empty result.
    val words = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return ""
    val first = words.first().first().uppercase()
    return if (words.size == 1) first else first + words.last().first().uppercase()
}

/**
 * The sign-in service's password rule: at least eight characters.
 */
fun String.isValidPassword(): Boolean = length >= 8
