package com.renbevia.servicesimpl.helpers.glide

import W3.a_2

import android.graphics.drawable.Drawable

import com.bumptech.glide.c_2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.m_2
import com.bumptech.glide.n_2
import com.bumptech.glide.request.h_2

/**
 * Both callbacks return false, so Glide still runs its normal failure and success handling.
 */
private val globalRequestListener =
    object : h_2<Any> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: n4.h_2<Any>?,
            isFirstResource: Boolean,
        ) = false

        override fun onResourceReady(
            resource: Any?,
            model: Any?,
            target: n4.h_2<Any>?,
            dataSource: a_2?,
            isFirstResource: Boolean,
        ) = false
    }

/**
 * Returns the receiver unchanged; it registers no listener.
 */
fun n_2.applyGlobalListeners(): n_2 = apply { }

/**
 * Applies the debug indicator transition to every Drawable load configured through this builder.
 */
fun c_2.enableDebugIndicators(): c_2 =
    b(Drawable::class.java, g4.h_2.e(GlideDebugIndicatorTransitionFactory.DEFAULT))

/**
 * The cast back to T keeps the caller's concrete request type for further chaining.
 */
fun <T : m_2<Drawable>> T.withDebugIndicator(): T =
    G0(g4.h_2.e(GlideDebugIndicatorTransitionFactory.DEFAULT)) as T
