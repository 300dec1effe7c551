/*
 * Html.TagHandler that renders li items as tab-indented bullets or numbers, with no span styling.
 * It ignores the opening flag and instead toggles isOpen on each li callback, so open and close
 * calls must arrive in pairs. The most recent ul or ol tag decides the marker style.
 */
package com.renbevia.renbevia.core.htmltaghandlers

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class UlTagHandler : Html.TagHandler {

    /**
     * True when the next li callback is an opening tag.
     */
    private var isOpen = true
    /**
     * Next number for ol items; it also grows on ul items and is reset only by ol.
     */
    private var index = 1
    var parent: String? = null

    // Called for both the opening and closing tag, so the state toggles on every call.
    private fun append(s: String, editable: Editable?) {
        if (isOpen) {
            val char = editable?.lastOrNull()
            when {
                // Adds a line break unless the text already ends in one, so the ol with items a
                // and b yields a leading newline, then a tab with "1. a", a newline, and a tab
                // with "2. b".
                char != '\n' -> editable?.append("\n\t$s")
                else -> editable?.append("\t$s")
            }
            index++
            isOpen = false
        } else {
            isOpen = true
        }
    }

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag.equals("ul")) {
            parent = "ul"
        } else if (tag.equals("ol")) {
            parent = "ol"
            index = 1
        }
        if (tag.equals("li")) {
            // If no list tag has been seen, parent is null, the check is false and items are
            // numbered.
            if (parent.equals("ul")) {
                append("• ", output)
            } else {
                append("$index. ", output)
            }
        }
    }
}
