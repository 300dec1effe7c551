/*
 * Binds a list of trip event images to a RecyclerView. Each cell shows a thumbnail and marks
 * videos with a preview icon. A tap opens PhotoViewerActivity with the whole list, starting at the
 * tapped index.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.trip.itinerary.idea.PhotoViewerActivity
import com.renbevia.renbevia.trip.itinerary.idea.PhotoViewerDisplay
import com.renbevia.renbevia.trip.itinerary.idea.PhotoViewerListDisplay

class EventPhotoRecyclerAdapter(private val context: Context, private val layoutInflater: LayoutInflater): RecyclerView.Adapter<PhotoViewHolder>() {

    var images: List<TripEventImageDisplay> = listOf()
        set(value) {
            // Replacing the list rebinds every cell, with no per-item diffing.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(viewHolder: PhotoViewHolder, position: Int) {
        viewHolder.previewIcon.toVisibleOrGone { images[position].isVideo }
        viewHolder.imageView.loadUrl(images[position].imageThumbnailUrl)
        // The listener keeps the position from bind time; the viewer gets every image converted to
        // PhotoViewerDisplay, so it can page past the tapped one.
        viewHolder.itemView.setOnClickListener {
            context.startActivity(PhotoViewerActivity.defaultIntent(
                    context,
                    PhotoViewerListDisplay(images.map {
                        PhotoViewerDisplay(it)
                    }), position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val layout = layoutInflater.inflate(R.layout.element_event_photo, parent, false) as ViewGroup
        return PhotoViewHolder(layout)
    }
}
