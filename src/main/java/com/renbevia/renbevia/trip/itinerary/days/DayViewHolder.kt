/*
 * Fills one day row of the itinerary list from a DayDisplay: date, title, up to five event icons
 * or a no-plans message. Only days with events get a click listener, which opens
 * TripEventsActivity for that day with the viewing user and authorization passed to bind.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.DisplayUtils
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.drawable
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.travefycommon.TripAuthorization
import kotlin.properties.Delegates

internal class DayViewHolder internal constructor(
    container: ViewGroup
) : RecyclerView.ViewHolder(container) {

    val textViewDate: TextView by bindView(R.id.day_item_date)
    val textViewName: TextView by bindView(R.id.day_item_name)
    val textViewNoPlans: TextView by bindView(R.id.day_item_no_activity_text )
    val imageViewContainer: LinearLayout by bindView(R.id.day_item_image_container)

    var viewingAsTripUserId : Long? = null
    /**
     * Reading this before the first bind throws, because notNull has no initial value.
     */
    var tripAuthorization : TripAuthorization  by Delegates.notNull()

    fun bind(tripDay: DayDisplay, viewingAsTripUserId: Long?, context: Context, tripAuthorization: TripAuthorization) {
        val hasTripEvents = tripDay.eventIds.isNotEmpty()
        // Visibility is decided here, and the else branch below hides the date again when it
        // cannot be formatted.
        textViewDate.toVisibleOrGone { tripDay.isDay && tripDay.type == DayType.DAY && tripDay.date != null }
        this.viewingAsTripUserId = viewingAsTripUserId
        this.tripAuthorization = tripAuthorization

        textViewName.text = tripDay.title

        if (tripDay.isDay && tripDay.date != null) {
            textViewDate.text = dateFormatter.format(tripDay.date)
        } else {
            textViewDate.toGone()
        }

        if (hasTripEvents) {
            // Holders are recycled, so icons from a previously bound day are cleared first.
            imageViewContainer.removeAllViews()
            imageViewContainer.toVisible()
            textViewNoPlans.toGone()
            // At most five event icons are shown
            for (i in 0..Math.min(tripDay.eventIds.size - 1, 4)) {
                val iconImageView = ImageView(context)
                // eventTypes can be shorter than eventIds, so missing types fall back to the
                // generic event icon.
                if (tripDay.eventTypes.size > i) {
                    val eventType = tripDay.eventTypes[i]

                    iconImageView.setImageResource(eventType.drawable())
                } else {
                    iconImageView.setImageResource(R.drawable.ic_event)
                }
                // Width is converted from 30dp, while the start padding of 10 is in raw pixels.
                val width = DisplayUtils.convertDpToPixel(30f, context).toInt()
                iconImageView.setPaddingRelative(10, 0, 0, 0)
                iconImageView.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
                imageViewContainer.addView(iconImageView)
            }

            itemView.setOnClickListener {
                // The title is read back from the view at click time rather than from the
                // DayDisplay.
                val dayTitle = textViewName.text?.toString() ?: ""
                val intent = TripEventsActivity.defaultIntent(context,
                    tripAuthorization,
                    tripDay.tripDayId,
                    null,
                    dayTitle,
                    viewingAsTripUserId)
                context.startActivity(intent)
            }
        } else {
            imageViewContainer.toGone()
            textViewNoPlans.toVisible()
            textViewNoPlans.setText(R.string.no_plans)
        }
    }
}
