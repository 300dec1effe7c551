/*
 * Glide helpers that install the debug indicator transition either as the app-wide default for
 * drawables or on a single request, plus a request listener whose callbacks both return false.
 */
package com.renbevia.servicesimpl.helpers.glide

import com.bumptech.glide.load.DataSource

import android.graphics.drawable.Drawable

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Returning false from both callbacks means the event is not consumed, so Glide goes on with its
 * normal handling of the loaded or failed resource.
 */
private val globalRequestListener =
    object : RequestListener<Any> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Any>,
            isFirstResource: Boolean,
        ) = false

        override fun onResourceReady(
            resource: Any,
            model: Any,
            target: Target<Any>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ) = false
    }

fun RequestManager.applyGlobalListeners(): RequestManager = apply { }

/**
 * Makes the debug indicator transition the default for every Drawable load started from Glide
 * built with this builder.
 */
fun GlideBuilder.enableDebugIndicators(): GlideBuilder =
    setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.with(GlideDebugIndicatorTransitionFactory.DEFAULT))

/**
 * Applies the indicator to one request only; the cast restores the caller's builder type, since
 * transition returns the base type.
 */
fun <T : RequestBuilder<Drawable>> T.withDebugIndicator(): T =
    transition(DrawableTransitionOptions.with(GlideDebugIndicatorTransitionFactory.DEFAULT)) as T
