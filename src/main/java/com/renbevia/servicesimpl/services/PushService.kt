package com.renbevia.servicesimpl.services

import android.content.Context

import h9.e_2

import o8.J_2

interface PushService {
    fun registerIfNecessary(context: Context)

    /**
     * The Necessary suffix indicates registration may be skipped.
     */
    fun registerTokenIfNecessary(
        fcmToken: String,
        context: Context,
    )

    fun unregister(): e_2<J_2>
}
