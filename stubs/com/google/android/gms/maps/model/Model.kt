// Stand-in for Google Maps model classes (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model

/** Latitude is clamped to [-90, 90] and longitude wrapped into [-180, 180), as in the Maps SDK. */
class LatLng(latitude: Double, longitude: Double) {
    /**
     * No equals or hashCode here, unlike the SDK's LatLng, so equal coordinates compare unequal.
     */
    val latitude = latitude.coerceIn(-90.0, 90.0)
    val longitude = if (longitude >= -180.0 && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun toString() = "lat/lng: ($latitude,$longitude)"
}

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }
}

class Marker internal constructor(val position: LatLng?, val title: String?)
