/*
 * Holds one photo cell's thumbnail ImageView and the preview icon that EventPhotoRecyclerAdapter
 * shows for videos.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView

class PhotoViewHolder(container: ViewGroup): RecyclerView.ViewHolder(container) {
    val imageView: ImageView by bindView(R.id.image)
    val previewIcon: ImageView by bindView(R.id.previewIcon)
}
