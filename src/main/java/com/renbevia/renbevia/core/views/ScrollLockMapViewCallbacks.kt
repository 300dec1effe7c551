/*
 * Listener that ScrollLockMapView calls when a touch starts and ends.
 */
package com.renbevia.renbevia.core.views

interface ScrollLockMapViewCallbacks {
    fun touchDown()
    fun touchUp()
}
