@file:JvmName("BaseActivityKt")

package com.renbevia.renbevia.core.uibases

import android.content.Context

/**
 * Holds the `Context` of the currently resumed activity. This is set by [BaseActivity] on resume
 * and cleared on pause.
 */
var currentContext: Context? = null
