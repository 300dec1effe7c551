/*
 * Renders one view-as row and, when clickable, publishes that row's trip-user id on RxBus as a
 * ViewingAsTripUserIdChanged event. bind shows exactly one of the image view and the initials
 * view, and hides the other.
 */
package com.renbevia.renbevia.trip.common

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.trip.itinerary.days.ViewingAsTripUserIdChanged
import com.renbevia.travefycommon.RxBus

class ViewTripAsViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {

    private val textView by bindView<TextView>(R.id.view_trip_as_user_text)
    private val imageView by bindView<ImageView>(R.id.view_trip_as_user_image)
    private val iconView by bindView<TextView>(R.id.view_trip_as_user_icon)

    fun bind(user: ViewTripAsUserDisplay, isClickable: Boolean) {
        textView.text = user.name

        // Branch order matters: a row with no user id gets the group icon even if it has an image
        // URL, and an image URL wins over the colored initials.
        when {
            user.userId == null -> {
                imageView.setImageResource(R.drawable.group_24px)
                imageView.toVisible()
                iconView.toGone()
            }
            user.imageUrl != null -> {
                imageView.loadUrl(user.imageUrl)
                imageView.toVisible()
                iconView.toGone()
            }
            else -> {
                iconView.setBackgroundColor(Color.parseColor(user.iconColor))
                iconView.text = user.iconInitials
                iconView.toVisible()
                imageView.toGone()
            }
        }

        if (isClickable)
            // Clicking the "Everyone" row publishes a null trip-user id.
            itemView.setOnClickListener { RxBus.publish(ViewingAsTripUserIdChanged(user.tripUserId)) }
    }
}
