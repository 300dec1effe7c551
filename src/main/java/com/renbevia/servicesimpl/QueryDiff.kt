package com.renbevia.servicesimpl

import t7.d_2

/**
 * Pairs a list of items with an optional list of d_2<Long> values; deltas may be null.
 */
data class QueryDiff<T>(
    val items: List<T>,
    val deltas: List<d_2<Long>>?
)
