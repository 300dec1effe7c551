/*
 * Holds the views of one idea cell: a title, a background image, and buttons for maps, calling and
 * a website, each found by id through bindView on the container.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

class IdeaViewHolder(container: ViewGroup): RecyclerView.ViewHolder(container) {
    val textViewTitle: TextView by bindView(R.id.textViewTitle)
    val imageViewBackground: ImageView by bindView(R.id.imageViewBackground)
    val buttonMaps: Button by bindView(R.id.buttonMaps)
    val buttonCall: Button by bindView(R.id.buttonCall)
    val buttonWebsite: Button by bindView(R.id.buttonWebsite)
}
