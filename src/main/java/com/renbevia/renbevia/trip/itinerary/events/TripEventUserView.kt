/*
 * A LinearLayout that renders one event participant as a name plus either a photo or a coloured
 * initials circle. update fills it from a TripEventUserDisplay. It expects children with ids text,
 * icon and image, and it only shows views, never hides them.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toVisible

class TripEventUserView : LinearLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attr: AttributeSet) : super(context, attr)
  constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)
  constructor(context: Context, attr: AttributeSet, defStyle: Int, defStyleRes: Int) :
    super(context, attr, defStyle, defStyleRes)

  private val textView: TextView by bindView(R.id.text)
  /**
   * The initials icon is the alternative to imageView, used when the user has no photo URL.
   */
  private val iconView: TextView by bindView(R.id.icon)
  private val imageView: ImageView by bindView(R.id.image)

  /**
   * A photo wins over the initials icon. When both imageUrl and iconColor are null, only the name
   * is set and neither view is made visible here.
   */
  fun update(model: TripEventUserDisplay) {
    textView.text = model.name
    when {
      model.imageUrl != null -> {
        imageView.toVisible()
        imageView.loadUrl(model.imageUrl)
      }
      model.iconColor != null -> {
        iconView.toVisible()
        iconView.text = model.iconInitials
        iconView.background = ShapeDrawable(OvalShape()).also {
          // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
          // for text it cannot parse.
          it.paint.color = Color.parseColor(model.iconColor)
          layout(0, 0, iconView.width, iconView.height)
        }
      }
    }

  }
}
