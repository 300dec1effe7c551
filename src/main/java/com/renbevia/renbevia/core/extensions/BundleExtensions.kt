package com.renbevia.renbevia.core.extensions

import android.os.Bundle

/**
 * The entries as "key=value" pairs, for logs.
 */
fun Bundle.serializedContents(): String = keySet().joinToString(", ") { "$it=${get(it)}" }
