/*
 * Holds the views of one trip list row so a RecyclerView adapter can fill them without repeated
 * lookups; the single-view fields go through bindView, while the three person slots are looked up
 * eagerly when the holder is built.
 */
package com.renbevia.renbevia.trips

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

/**
 * container is itself the row view handed to RecyclerView.ViewHolder, and it is also the view
 * searched for the person slots below.
 */
class TripReportViewHolder constructor(container: ViewGroup) :
        RecyclerView.ViewHolder(container) {

    val cardName by bindView<CardView>(R.id.trips_trip_card_view)
    val textViewName by bindView<TextView>(R.id.trips_trip_listitem_textview_name)
    val textViewDate by bindView<TextView>(R.id.trips_trip_listitem_textview_date)
    val textViewTimeAgo by bindView<TextView>(R.id.trips_trip_listitem_textview_timeago)
    val textViewPeople by bindView<TextView>(R.id.trips_trip_listitem_textview_people)
    val imageViewBackground by bindView<ImageView>(R.id.trips_trip_listitem_imageview_background)
    val imageViewUser by bindView<CircularImageView>(R.id.trips_trip_listitem_imageview_user)

    /**
     * Three slots in layout order, each pairing an avatar with a text view; the lookups run at
     * construction, and !! throws if any of the six ids is missing from container.
     */
    val imageViewPeople = arrayOf(
            Pair(
                    container.findViewById<CircularImageView>(R.id.trips_trip_listitem_imageview_person_1)!!,
                    container.findViewById<TextView>(R.id.trips_trip_listitem_iconview_person_1)!!
            ),
            Pair(
                    container.findViewById<CircularImageView>(R.id.trips_trip_listitem_imageview_person_2)!!,
                    container.findViewById<TextView>(R.id.trips_trip_listitem_iconview_person_2)!!
            ),
            Pair(
                    container.findViewById<CircularImageView>(R.id.trips_trip_listitem_imageview_person_3)!!,
                    container.findViewById<TextView>(R.id.trips_trip_listitem_iconview_person_3)!!
            )
    )

}
