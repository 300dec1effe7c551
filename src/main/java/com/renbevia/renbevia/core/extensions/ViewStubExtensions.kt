/*
 * Inflates a ViewStub only while it still has a parent.
 */
package com.renbevia.renbevia.core.extensions

import android.view.ViewStub

fun ViewStub.inflateIfNeeded() {
    if (parent != null) {
        inflate()
    }
}
