/*
 * Fills the star images with filled or empty star drawables whenever the rating is set; nothing is
 * redrawn until the next assignment.
 */
package com.renbevia.renbevia.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A rating out of five shown by the star images this layout holds (view_starsrating): stars up
 * to the rounded [rating] are filled, the rest are empty.
 */
class StarsRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var rating: Float = 0f
        set(value) {
            field = value
            // Math.round rounds half up, so 3.5 fills four stars and 3.4 fills three. A negative
            // value fills none.
            val filled = Math.round(value)
            var star = 0
            for (index in 0 until childCount) {
                // Children that are not ImageViews are skipped and do not advance the star count,
                // so only the star images decide which positions count as filled.
                val child = getChildAt(index) as? ImageView ?: continue
                child.setImageResource(
                    if (star < filled) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
                )
                star++
            }
        }
}
