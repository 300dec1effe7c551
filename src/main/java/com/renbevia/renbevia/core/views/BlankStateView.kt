/*
 * Placeholder layout for empty screens. It inflates its binding into itself, then fills the image,
 * tint, heading and subheading from the BlankStateView XML attributes. It exposes the two text
 * views so callers can change the text later.
 */
package com.renbevia.renbevia.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renbevia.renbevia.R
import com.renbevia.renbevia.databinding.ViewBlankstateBinding

class BlankStateView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so inflating adds the layout to this view.
     */
    private val binding: ViewBlankstateBinding = ViewBlankstateBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val blankstateHeading: TextView
        get() = binding.blankstateHeading

    val blankstateSubheading: TextView
        get() = binding.blankstateSubheading

    init {
        // Styled attributes must be recycled once read, which is why recycle runs last inside
        // apply.
        context.obtainStyledAttributes(attrs, R.styleable.BlankStateView).apply {
            binding.blankstateImage.setImageDrawable(
                getDrawable(R.styleable.BlankStateView_blankstateImage)
            )
            // Without a tint attribute, the image is tinted grey250.
            binding.blankstateImage.setColorFilter(
                getColor(
                    R.styleable.BlankStateView_blankstateImageTint,
                    this@BlankStateView.resources.getColor(R.color.grey250)
                )
            )
            // If the heading or subheading attribute is missing, getString returns null and the
            // text shows empty.
            binding.blankstateHeading.text =
                getString(R.styleable.BlankStateView_blankstateHeading)
            binding.blankstateSubheading.text =
                getString(R.styleable.BlankStateView_blankstateSubheading)
            recycle()
        }
    }
}
