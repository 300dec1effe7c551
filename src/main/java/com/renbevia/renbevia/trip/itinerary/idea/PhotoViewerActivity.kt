/*
 * Hosts the photo viewer and supplies its list and start position from intent extras;
 * defaultIntent writes them under the same keys the getters read.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.content.Intent

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.BaseActivity

class PhotoViewerActivity : BaseActivity(R.layout.activity_photo_viewer), PhotoViewerActivityCallbacks {

    /**
     * Throws if the extra is absent, because the cast of a null result fails.
     */
    override val photoViewerListDisplay: PhotoViewerListDisplay
        get() = intent!!.getSerializableExtra("photoViewerListDisplay") as PhotoViewerListDisplay

    override val startIndex: Int
        get() = intent?.getIntExtra("startIndex", -1).let {
            // -1 is the default for a missing extra, so a caller passing startIndex -1 also gets
            // this exception.
            if (it == null || it == -1) {
                throw IllegalArgumentException("PhotoViewerActivity requires a startIndex extra of type Int")
            }
            it
        }

    companion object {
        fun defaultIntent(context: Context, photoViewerListDisplay: PhotoViewerListDisplay, startIndex: Int): Intent {
            val intent = Intent(context, PhotoViewerActivity::class.java)
            intent.putExtra("photoViewerListDisplay", photoViewerListDisplay)
            intent.putExtra("startIndex", startIndex)
            return intent
        }
    }
}
