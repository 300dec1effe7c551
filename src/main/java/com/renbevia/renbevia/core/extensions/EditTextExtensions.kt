/*
 * Reads an EditText's current text as a plain String, without spans.
 */
package com.renbevia.renbevia.core.extensions

import android.widget.EditText

/**
 * The text as a String, never null.
 */
val EditText.textValue: String
    @JvmName("textValueOf")
    get() = getTextValue()

fun EditText.getTextValue(): String = text.toString()
