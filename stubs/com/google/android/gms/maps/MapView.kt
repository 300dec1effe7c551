// Stand-in for the Google Maps SDK (com.google.android.gms.maps): a MapView that draws nothing but
// keeps its GoogleMap's camera (also across saved state) and markers.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(cameraPosition)
}

class GoogleMap internal constructor() {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
        private set
    /**
     * Fixed at 21 here, while the SDK's maximum depends on the camera's location and the map type.
     */
    val maxZoomLevel: Float get() = MAX_ZOOM
    var isIndoorEnabled = true
    val markers = mutableListOf<Marker>()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position.copy(zoom = update.position.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options.position, options.title).also { markers += it }

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}

open class MapView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val map = GoogleMap()

    /** Hands the map to the callback on the main thread. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val camera = savedInstanceState?.getDoubleArray(CAMERA_KEY) ?: return
        map.moveCamera(CameraUpdate(CameraPosition(LatLng(camera[0], camera[1]), camera[2].toFloat(), camera[3].toFloat(), camera[4].toFloat())))
    }

    fun onSaveInstanceState(outState: Bundle) {
        val camera = map.cameraPosition
        outState.putDoubleArray(CAMERA_KEY, doubleArrayOf(camera.target.latitude, camera.target.longitude, camera.zoom.toDouble(), camera.tilt.toDouble(), camera.bearing.toDouble()))
    }

    /**
     * These do nothing here, while the SDK's MapView needs them forwarded from the host to run its
     * map.
     */
    fun onResume() {}

    fun onPause() {}

    fun onLowMemory() {}

    fun onDestroy() {
        map.markers.clear()
    }

    private companion object {
        const val CAMERA_KEY = "com.google.android.gms.maps.camera"
    }
}
