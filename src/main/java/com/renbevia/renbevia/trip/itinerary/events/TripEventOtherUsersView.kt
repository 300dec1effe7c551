/*
 * A LinearLayout that shows how many more users an event has beyond those drawn individually, as a
 * "+N" badge. Its four constructors pass straight through to LinearLayout, and it expects a child
 * TextView with id other_users_text.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

class TripEventOtherUsersView : LinearLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attr: AttributeSet) : super(context, attr)
  constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)
  constructor(context: Context, attr: AttributeSet, defStyle: Int, defStyleRes: Int) :
    super(context, attr, defStyle, defStyleRes)

  private val textView: TextView by bindView(R.id.other_users_text)

  /**
   * The count is shown with a plus prefix and no range check, so 3 shows "+3" and 0 shows "+0".
   */
  fun update(count: Int) {
    textView.text = "+${count}"
  }
}
