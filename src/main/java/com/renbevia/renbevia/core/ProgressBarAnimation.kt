/*
 * Animates a ProgressBar's progress value instead of a view transform, recomputing it on every
 * frame.
 */
package com.renbevia.renbevia.core

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Moves [progressBar] from [from] to [to] over the animation's duration; start it on the bar.
 */
class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // interpolatedTime already has the interpolator applied. From 0 to 100 at 0.25 gives 25,
        // and toInt truncates, so 0 to 3 at 0.5 gives 1.
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}
