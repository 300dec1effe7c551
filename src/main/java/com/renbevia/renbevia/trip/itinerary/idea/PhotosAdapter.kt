/*
 * Binds photos into a RecyclerView of thumbnails. Tapping one opens PhotoViewerActivity with the
 * whole list turned into viewer items and the tapped position as the start index. updatePhotoInfo
 * swaps the list and redraws every row.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.loadUrl

internal class PhotosAdapter(
    var photoInfo: PhotoInfo,
    val context: Context
) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    fun updatePhotoInfo(photoInfo: PhotoInfo) {
        this.photoInfo = photoInfo
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent.inflate(R.layout.view_photo_item, false) as ViewGroup)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photoInfo.photos[position]
        holder.imageView.loadUrl(photo.imageUrl)

        // The lambda reads photoInfo at tap time but keeps the position from bind time. The viewer
        // pages follow this adapter's order, so tapping row 3 of 5 opens the viewer on the fourth
        // of five pages.
        holder.itemView.setOnClickListener {
            context.startActivity(
                    PhotoViewerActivity.defaultIntent(
                    context,
                    photoViewerListDisplay = PhotoViewerListDisplay(photoInfo.photos.map { PhotoViewerDisplay(it) }),
                    startIndex = position
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return photoInfo.photos.size
    }

    class PhotoViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
        val imageView: ImageView by bindView(R.id.image_view)
    }
}
