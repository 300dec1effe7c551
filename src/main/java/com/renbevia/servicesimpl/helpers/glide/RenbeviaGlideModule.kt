package com.renbevia.servicesimpl.helpers.glide

import android.content.Context
import android.util.Log

import com.bumptech.glide.c_2
import com.renbevia.servicesimpl.ServiceLocator

import l4.a_2

class RenbeviaGlideModule : a_2() {
    override fun applyOptions(
        context: Context,
        builder: c_2,
    ) {
        // Debug logging and indicators are enabled only when the image service asks for debug, and
        // only as options are applied.
        if (ServiceLocator.imageService.getEnableDebug()) {
            builder.c(Log.DEBUG)
            builder.enableDebugIndicators()
        }
    }
}
