// Stand-in for AndroidX percentlayout (androidx.percentlayout.widget, not served by the registry):
// a RelativeLayout whose children may take an aspect ratio; a child with a 0 height (or width)
// gets it from its width (or height) and the ratio.
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import kotlin.math.roundToInt

class PercentLayoutHelper private constructor() {
    class PercentLayoutInfo {
        /** Width divided by height; negative when not set. */
        @JvmField var aspectRatio = -1f
    }
}

open class PercentRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val original = mutableListOf<Triple<LayoutParams, Int, Int>>()
        for (i in 0 until childCount) {
            val params = getChildAt(i).layoutParams as? LayoutParams ?: continue
            val ratio = params.percentLayoutInfo.aspectRatio
            if (ratio <= 0f) continue
            original += Triple(params, params.width, params.height)
            val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - params.leftMargin - params.rightMargin
            if (params.height == 0) {
                params.height = ((if (params.width > 0) params.width else available) / ratio).roundToInt()
            } else if (params.width == 0 && params.height > 0) {
                params.width = (params.height * ratio).roundToInt()
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        original.forEach { (params, width, height) ->
            params.width = width
            params.height = height
        }
    }

    class LayoutParams : RelativeLayout.LayoutParams {
        /**
         * Unlike AndroidX, whose LayoutParams read layout_aspectRatio and the width, height and
         * margin percentages from XML, these read no percent attributes, so aspectRatio stays -1
         * unless code sets it.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)

        val percentLayoutInfo = PercentLayoutHelper.PercentLayoutInfo()
    }
}
