package com.renbevia.servicesimpl

import difflib.Delta

/**
 * Pairs a list of items with an optional list of Delta<Long> values; deltas may be null.
 */
data class QueryDiff<T>(
    val items: List<T>,
    val deltas: List<Delta<Long>>?
)
