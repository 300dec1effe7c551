/*
 * Configures Glide when it initializes: if the image service reports debug mode, Glide logs at
 * DEBUG level and draws debug indicators by default.
 */
package com.renbevia.servicesimpl.helpers.glide

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.renbevia.servicesimpl.ServiceLocator

import com.bumptech.glide.module.AppGlideModule

class RenbeviaGlideModule : AppGlideModule() {
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        // Read once when Glide applies its options, so changing the flag afterwards has no effect
        // on the running instance.
        if (ServiceLocator.imageService.getEnableDebug()) {
            builder.setLogLevel(Log.DEBUG)
            builder.enableDebugIndicators()
        }
    }
}
