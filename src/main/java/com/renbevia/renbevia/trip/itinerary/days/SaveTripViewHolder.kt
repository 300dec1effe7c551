/*
 * Row holder whose bind wires the save-trip button to the supplied SaveTripListener; the container
 * passed in becomes the row's own view.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

class SaveTripViewHolder(
  container: ViewGroup,
  val saveTripListener: SaveTripListener
) : RecyclerView.ViewHolder(container) {

  private val saveTripButton: Button by bindView(R.id.save_trip_button)

  fun bind() {
    saveTripButton.setOnClickListener {
      saveTripListener.onSaveButtonClicked()
    }
  }
}
