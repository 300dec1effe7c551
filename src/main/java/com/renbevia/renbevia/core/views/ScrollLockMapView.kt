/*
 * MapView that reports touch down and touch up to an optional ScrollLockMapViewCallbacks listener
 * before normal touch handling. It never consumes the events itself.
 */
package com.renbevia.renbevia.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.google.android.gms.maps.MapView

class ScrollLockMapView : MapView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private var callbacks: ScrollLockMapViewCallbacks? = null

    /**
     * The listener is told first, then the event always goes on to MapView; other actions, such as
     * moves, only pass through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> callbacks?.touchDown()
            MotionEvent.ACTION_UP -> callbacks?.touchUp()
        }

        return super.dispatchTouchEvent(ev)
    }

    internal fun setCallbacks(callbacks: ScrollLockMapViewCallbacks?) {
        this.callbacks = callbacks
    }
}
