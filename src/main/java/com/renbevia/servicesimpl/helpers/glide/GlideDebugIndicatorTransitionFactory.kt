/*
 * Builds one Glide transition per finished load that wraps the loaded drawable in a
 * GlideDebugIndicatorDrawable. The triangle's colour is chosen from the load's DataSource, and the
 * image is not animated.
 */
package com.renbevia.servicesimpl.helpers.glide

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Marks each loaded image with a corner triangle coloured by where it came from: green from
 * memory, blue from the disk cache, yellow from a local file, red from the network.
 */
class GlideDebugIndicatorTransitionFactory(private val indicatorSize: Int) : TransitionFactory<Drawable> {

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        val color = when (dataSource) {
            DataSource.MEMORY_CACHE -> Color.GREEN
            DataSource.DATA_DISK_CACHE, DataSource.RESOURCE_DISK_CACHE -> Color.BLUE
            DataSource.LOCAL -> Color.YELLOW
            else -> Color.RED
        }
        // Returning true tells Glide that the transition already set the drawable through the
        // adapter, so Glide does not set it again.
        return Transition { current, adapter ->
            adapter.setDrawable(GlideDebugIndicatorDrawable(current, color, indicatorSize, adapter.view))
            true
        }
    }

    companion object {
        /**
         * A shared instance that passes 40 as indicatorSize.
         */
        val DEFAULT = GlideDebugIndicatorTransitionFactory(40)
    }
}
