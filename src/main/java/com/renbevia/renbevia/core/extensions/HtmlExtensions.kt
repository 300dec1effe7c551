/*
 * Prepares HTML strings for display. One function parses HTML into a Spanned for TextViews. The
 * others prepend inline style blocks to markup meant for a WebView. Each keeps null as null, so
 * calls chain on nullable fields.
 */
package com.renbevia.renbevia.core.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.renbevia.renbevia.core.htmltaghandlers.UlTagHandler

/**
 * Parses this HTML for a TextView; list items get bullets or numbers through [UlTagHandler] where
 * the platform leaves them to a tag handler. Null stays null.
 */
fun String?.fromHtmlCompat(): Spanned? =
    this?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, UlTagHandler()) }

/**
 * Prepends the style rules that draw table borders in a WebView. [isDarkMode] null leaves the
 * border colour to the page's colour scheme (algorithmic darkening); true and false pick a border
 * for a dark or a light page. Null stays null.
 */
fun String?.withTableStyles(isDarkMode: Boolean?): String? {
    if (this == null) return null
    val borderColor = when (isDarkMode) {
        true -> "#5f6368"
        false -> "#dadce0"
        null -> "currentColor"
    }
    // The block goes before the content, so the page's own later rules win on equal specificity.
    return "<style>table{border-collapse:collapse;max-width:100%;}" +
        "th,td{border:1px solid $borderColor;padding:4px;}</style>" + this
}

/**
 * Prepends the style rule that keeps text with a highlight (background) colour dark, so it stays
 * readable when the page is shown in dark mode. Null stays null.
 */
fun String?.withDarkModeHighlightStyles(): String? {
    if (this == null) return null
    // !important beats inline color styles. The attribute selector matches any element whose style
    // contains background, including background-color.
    return "<style>mark,[style*=\"background\"]{color:#000000 !important;}</style>" + this
}
