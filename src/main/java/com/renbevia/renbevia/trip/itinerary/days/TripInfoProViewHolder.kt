/*
 * Binds a trip cover row with the title, the image and a view-count line whose text follows the
 * state of the view count.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.loadUrl

import java.lang.ref.WeakReference

internal class TripInfoProViewHolder(
    container: ViewGroup,
    val context: WeakReference<Context?>,
) : RecyclerView.ViewHolder(container) {

    private val tripViews: TextView by bindView(R.id.tv_trip_cover_edit_views)
    private val tripImage: ImageView by bindView(R.id.iv_trip_cover_edit_image)
    private val tripTitle: TextView by bindView(R.id.tv_trip_cover_edit_name)

    fun bind(display: TripDisplay?, tripViewCountDisplay: TripViewCountDisplay?) {
        if (display == null) return

        // A null count display, or any state other than SUCCESS and ERROR, shows the loading text.
        // If the weakly held context has been collected, the text becomes null.
        tripViews.text = when (tripViewCountDisplay?.state) {
            // For example, state SUCCESS with count 12 formats trip_view_count with 12.
            TripViewCountState.SUCCESS -> context.get()
                ?.getString(R.string.trip_view_count, tripViewCountDisplay?.tripViewCount)

            TripViewCountState.ERROR -> context.get()
                ?.getString(R.string.trip_view_count_error)

            else -> context.get()?.getString(R.string.trip_view_count_loading)
        }
        tripTitle.text = display.name
        tripImage.loadUrl(display.imageUrl)
    }
}
