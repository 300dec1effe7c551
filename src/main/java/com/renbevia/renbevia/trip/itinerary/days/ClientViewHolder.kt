/*
 * Shows the trip's client count in a list row, and tapping the row opens client management for the
 * trip.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

internal class ClientViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {

    val textView by bindView<TextView>(R.id.textViewClients)

    fun bind(trip: TripDisplay?, context: Context, tripAuthorization: TripAuthorization) {
        // With a null trip the row gets neither text nor a click listener.
        trip ?: return

        textView.text = context.getString(R.string.clients_format, trip.tripClientCount)

        itemView.setOnClickListener {
            // The cast throws if the passed authorization is not a `TripUserAuthorization`, so
            // callers must pass one.
            context.startActivity(ManageClientActivity.defaultIntent(context, tripAuthorization as TripUserAuthorization))
        }
    }
}
