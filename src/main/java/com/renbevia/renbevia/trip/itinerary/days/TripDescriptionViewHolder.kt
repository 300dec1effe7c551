/*
 * Binds a trip description row. The HTML description is shown as text, the price appears only when
 * it is not blank, and tapping the row opens the full description in TripDescriptionActivity.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.fromHtmlCompat
import com.renbevia.renbevia.core.extensions.toVisibleOrGone

internal class TripDescriptionViewHolder(
    container: ViewGroup,
) : RecyclerView.ViewHolder(container) {
    val textViewDescription: TextView by bindView(R.id.tv_trip_description_description)
    val textViewPrice: TextView by bindView(R.id.tv_trip_description_price)

    fun bind(display: TripDescriptionDisplay?, context: Context) {
        if (display == null) return

        val description = display.description
        // Newlines are stripped before the HTML is parsed, so line breaks come only from the
        // markup.
        textViewDescription.text = description?.replace("\n", "").fromHtmlCompat()
        textViewPrice.text = display.price
        textViewPrice.toVisibleOrGone { !display.price.isNullOrBlank() }
        // A click listener is attached only for a non-null, non-empty description, and the
        // unstripped text is what gets passed on.
        description?.takeUnless { it.isEmpty() }?.let { description ->
            itemView.setOnClickListener {
                context.startActivity(TripDescriptionActivity.defaultIntent(context, description))
            }
        }
    }
}
