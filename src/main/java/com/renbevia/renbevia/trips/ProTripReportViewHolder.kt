/*
 * View holder for one pro trip report row in a RecyclerView, giving each of its text, image and
 * card views as a field.
 */
package com.renbevia.renbevia.trips

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

/**
 * The container is passed straight to RecyclerView.ViewHolder as the item view.
 */
internal class ProTripReportViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {

	/**
	 * Each field is a delegated property over bindView with a layout id, so the view is not looked
	 * up in the constructor.
	 */
	val textViewName by bindView<TextView>(R.id.protrips_trip_listitem_textview_name)
	val textViewDate by bindView<TextView>(R.id.protrips_trip_listitem_textview_date)
	val textViewPeople by bindView<TextView>(R.id.protrips_trip_listitem_textview_people)
	val textViewActivity by bindView<TextView>(R.id.protrips_trip_listitem_textview_activity)
	val imageViewTrip by bindView<ImageView>(R.id.protrips_trip_listitem_imageview_trip)
	val imageViewHost by bindView<ImageView>(R.id.protrips_trip_listitem_imageview_host)
	val cardName by bindView<CardView>(R.id.protrips_trip_card_view)
}
