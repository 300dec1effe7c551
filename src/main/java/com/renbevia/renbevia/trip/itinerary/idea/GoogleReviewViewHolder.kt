/*
 * Holds one review row's views: the review text, the time text and a StarsRating, each looked up
 * by id in the row container through bindView.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.views.StarsRating

class GoogleReviewViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
    val textViewReview    by    bindView<TextView>(R.id.textViewReview)
    val textViewTime      by    bindView<TextView>(R.id.textViewTime)
    val rating            by    bindView<StarsRating>(R.id.rating)
}
