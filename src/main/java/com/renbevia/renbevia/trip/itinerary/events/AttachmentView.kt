/*
 * A LinearLayout row that shows one attachment's name in its child text view. The four
 * constructors let it be inflated from XML with or without style attributes and resources.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

/**
 * One attachment of an event, shown by its name; the adapter opens it when tapped.
 */
class AttachmentView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)
    constructor(context: Context, attr: AttributeSet, defStyle: Int, defStyleRes: Int) :
        super(context, attr, defStyle, defStyleRes)

    /**
     * Bound to the child with id attachment_textview, which the inflated layout must contain.
     */
    private val textView: TextView by bindView(R.id.attachment_textview)

    /**
     * Only the name is shown; the other fields of TripIdeaDisplay are not used here.
     */
    fun setAttachmentIdea(attachment: TripIdeaDisplay) {
        textView.text = attachment.name
    }
}
