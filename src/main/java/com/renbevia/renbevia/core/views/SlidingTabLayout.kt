/*
 * A horizontally scrolling tab bar bound to a ViewPager. setViewPager builds one TextView tab per
 * adapter page in the inner TabStrip and registers a page change listener. Scroll and selection
 * events go to onPageMoved, which marks the selected tab, passes position and offset to TabStrip
 * and scrolls the bar. TabStrip's onDraw then moves the underline between the current and next
 * tab. Tabs are built only in setViewPager, so setDistributeEvenly must come first, and a changed
 * adapter needs setViewPager again.
 */
package com.renbevia.renbevia.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renbevia.renbevia.core.DisplayUtils

/**
 * A row of tabs, one per page of a [ViewPager], titled by the adapter's page titles. A tab tap
 * shows its page, and a line under the tabs follows the pager as it scrolls.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabStrip = TabStrip(context)
    private var distributeEvenly = false
    private var viewPager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        // Stretches the strip to this view's width, so evenly distributed tabs fill it.
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * When true every tab takes the same share of the width.
     */
    fun setDistributeEvenly(distributeEvenly: Boolean) {
        this.distributeEvenly = distributeEvenly
    }

    fun setViewPager(viewPager: ViewPager?) {
        // The old pager's listener goes first, so calling again never leaves two pagers driving
        // the strip.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        tabStrip.removeAllViews()
        this.viewPager = viewPager
        // null detaches and leaves the strip empty.
        if (viewPager == null) return

        viewPager.addOnPageChangeListener(pageChangeListener)
        // Without an adapter the listener stays registered, but with no tabs onPageMoved returns
        // early.
        val adapter = viewPager.adapter ?: return
        val padding = DisplayUtils.convertDpToPixel(16f, context).toInt()
        // The page count is read once; pages added later get no tab until this runs again.
        for (position in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(position)
                gravity = Gravity.CENTER
                isAllCaps = true
                setPadding(padding, padding, padding, padding)
                // Setting currentItem fires the page listener, which moves the underline.
                setOnClickListener { viewPager.currentItem = position }
            }
            // Width 0 with weight 1 splits the width equally, so 3 tabs in 900px get 300px each.
            val params = if (distributeEvenly) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            tabStrip.addView(tab, params)
        }
        // Places the underline on the current page at once instead of waiting for the first scroll
        // event.
        onPageMoved(viewPager.currentItem, 0f)
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Dragging from page 1 toward 2 reports position 1 with offset rising from 0 to 1.
        // Dragging back toward page 0 reports position 0 with offset falling from 1.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageMoved(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            onPageMoved(position, 0f)
        }
    }

    private fun onPageMoved(position: Int, offset: Float) {
        // Ignores positions with no tab, such as pages added after the tabs were built.
        if (position !in 0 until tabStrip.childCount) return
        for (index in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(index).isSelected = index == position
        }
        tabStrip.position = position
        tabStrip.offset = offset
        // position and offset are plain fields, so a redraw must be requested.
        tabStrip.invalidate()
        // Keeps the selected tab in view when the tabs are wider than this view.
        scrollTo(tabStrip.getChildAt(position).left, 0)
    }

    /**
     * Draws the selected line under the tab at [position], moved [offset] of the way to the next.
     */
    private class TabStrip(context: Context) : LinearLayout(context) {
        var position = 0
        var offset = 0f
        /**
         * The underline's height, 6px at density 2.0.
         */
        private val thickness = DisplayUtils.convertDpToPixel(3f, context)
        private val paint = Paint().apply {
            val value = TypedValue()
            color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else 0xFF000000.toInt()
        }

        init {
            // A LinearLayout skips onDraw by default, which would hide the underline.
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // No tab at position, for example while the strip is empty, draws nothing.
            val tab = getChildAt(position) ?: return
            var left = tab.left.toFloat()
            var right = tab.right.toFloat()
            getChildAt(position + 1)?.let { next ->
                left += (next.left - left) * offset
                right += (next.right - right) * offset
            }
            // Drawn along the strip's bottom edge.
            canvas.drawRect(left, height - thickness, right, height.toFloat(), paint)
        }
    }
}
