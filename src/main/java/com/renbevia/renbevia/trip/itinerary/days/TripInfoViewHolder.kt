/*
 * Binds a trip cover row with only the trip's name and its image loaded from imageUrl; it is the
 * pro holder without the view-count line.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.loadUrl

internal class TripInfoViewHolder(
    container: ViewGroup,
) : RecyclerView.ViewHolder(container) {

    private val tripImage: ImageView by bindView(R.id.iv_trip_cover_edit_image)
    private val tripTitle: TextView by bindView(R.id.tv_trip_cover_edit_name)

    fun bind(display: TripDisplay?) {
        // A null display leaves whatever the views showed from their previous binding.
        if (display == null) return

        tripTitle.text = display.name
        tripImage.loadUrl(display.imageUrl)
    }
}
