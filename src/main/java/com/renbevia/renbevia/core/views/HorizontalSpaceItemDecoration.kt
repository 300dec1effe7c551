/*
 * Adds spaceInDp, converted to pixels, as space to the right of each RecyclerView item and leaves
 * the other offsets unchanged.
 */
package com.renbevia.renbevia.core.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.core.DisplayUtils

class HorizontalSpaceItemDecoration(private val spaceInDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is applied to every item, including the last.
        outRect.right =
            DisplayUtils.convertDpToPixel(spaceInDp.toFloat(), parent.context).toInt()
    }
}
