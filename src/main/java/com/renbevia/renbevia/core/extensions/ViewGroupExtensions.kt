/*
 * Inflates a layout using this ViewGroup for layout params, unattached by default.
 */
package com.renbevia.renbevia.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
