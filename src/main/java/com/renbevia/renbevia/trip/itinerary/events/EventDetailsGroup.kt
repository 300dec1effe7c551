/*
 * A LinearLayout holding three EventDetailsRow children. It gives every row the same event
 * together with that row's number.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.renbevia.renbevia.R

/**
 * The three detail rows under an event; row n shows the n-th group of the event's details.
 */
class EventDetailsGroup : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * Looked up lazily, after the children are inflated. The !! throws if any of the three ids is
     * missing from the layout.
     */
    private val rows: List<EventDetailsRow> by lazy {
        listOf(R.id.tripevents_eventdetailsgroup_row1, R.id.tripevents_eventdetailsgroup_row2, R.id.tripevents_eventdetailsgroup_row3)
            .map { findViewById<EventDetailsRow>(it)!! }
    }

    fun setTripEvent(tripEvent: TripEventDisplay) {
        rows.forEachIndexed { index, row ->
            row.row = index + 1
            row.tripEvent = tripEvent
        }
    }
}
