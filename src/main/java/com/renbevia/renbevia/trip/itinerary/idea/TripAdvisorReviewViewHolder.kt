/*
 * Holds one review row's title, user and review text views and its rating image, each looked up by
 * id in the row layout through bindView.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

internal class TripAdvisorReviewViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
    val textViewTitle: TextView by bindView(R.id.text_view_title)
    val textViewUser: TextView by bindView(R.id.text_view_user)
    val textViewReview: TextView by bindView(R.id.text_view_review)
    val imageViewRating: ImageView by bindView(R.id.image_view_rating)
}
