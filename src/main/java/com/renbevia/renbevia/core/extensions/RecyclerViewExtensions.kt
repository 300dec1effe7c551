/*
 * Reports whether the adapter's last item is fully visible; any layout manager other than
 * LinearLayoutManager fails require.
 */
package com.renbevia.renbevia.core.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtBottom(): Boolean {
    require(layoutManager is LinearLayoutManager) { "layoutManager must be of type LinearLayoutManager" }
    val manager = layoutManager as LinearLayoutManager
    // With an empty or missing adapter both sides are -1, so this returns true.
    return manager.findLastCompletelyVisibleItemPosition() == (adapter?.itemCount ?: 0) - 1
}
