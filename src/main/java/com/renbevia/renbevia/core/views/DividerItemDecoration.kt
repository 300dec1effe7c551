/*
 * Draws a horizontal divider under every visible RecyclerView child. The drawable is the theme's
 * listDivider or a given drawable resource. Each divider spans the parent's padded width but
 * starts 16dp in from the left edge.
 */
package com.renbevia.renbevia.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.core.DisplayUtils

class DividerItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Set by either constructor; a missing drawable throws there through !!.
     */
    private var mDivider: Drawable

    /**
     * Default divider will be used
     */
    constructor(context: Context) : super() {
        // Reads listDivider from the context's theme; index 0 is the only entry in ATTRS.
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        mDivider = styledAttributes.getDrawable(0)!!
        styledAttributes.recycle()
    }

    /**
     * Custom divider will be used
     */
    constructor(context: Context, resId: Int) : super() {
        mDivider = ContextCompat.getDrawable(context, resId)!!
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            // Example: with padding 0, width 1080px and density 3, 16dp is 48px, so the bounds run
            // from 48 to 1080.
            mDivider.setBounds(left + DisplayUtils.convertDpToPixel(16f, parent.context).toInt(), top,
                right, bottom)
            mDivider.draw(c)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
