/*
 * Applies a diff's deltas to an adapter: the data swap runs first, then each delta becomes a
 * matching range notification. With no deltas the whole list is invalidated instead.
 */
package com.renbevia.renbevia.core.extensions

import androidx.recyclerview.widget.RecyclerView
import difflib.Delta

fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.applyDeltas(delta: List<Delta<Long>>?, applyData: () -> Unit) {
    if (delta != null) {
        applyData()
        for (change in delta) {
            when (change.type) {
                Delta.TYPE.INSERT -> {
                    notifyItemRangeInserted(change.revised.position, change.revised.size())
                }
                Delta.TYPE.DELETE -> {
                    // A DELETE delta has no revised lines, so it uses the revised position with
                    // the original size; removing 3 rows at 5 gives notifyItemRangeRemoved(5, 3).
                    notifyItemRangeRemoved(change.revised.position, change.original.size())
                }
                else -> {
                    notifyItemRangeChanged(change.revised.position, change.revised.size())
                }
            }
        }
    } else {
        // Here the full refresh is signalled before applyData runs, the reverse of the delta
        // branch.
        notifyDataSetChanged()
        applyData()
    }
}
