package com.renbevia.renbevia.core.extensions

import androidx.recyclerview.widget.RecyclerView
import t7.Delta

/**
 * Without a delta list the whole adapter is invalidated; with one, data is swapped first so each
 * range notification matches the new contents.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.applyDeltas(delta: List<Delta<Long>>?, applyData: () -> Unit) {
    if (delta != null) {
        applyData()
        for (change in delta) {
            when (change.kind) {
                Delta.Kind.INSERT -> {
                    notifyItemRangeInserted(change.newRange.start, change.newRange.count)
                }
                Delta.Kind.DELETE -> {
                    notifyItemRangeRemoved(change.oldRange.start, change.oldRange.count)
                }
                else -> {
                    notifyItemRangeChanged(change.newRange.start, change.newRange.count)
                }
            }
        }
    } else {
        // Full refresh is signalled before the data swap, unlike the delta path.
        notifyDataSetChanged()
        applyData()
    }
}
