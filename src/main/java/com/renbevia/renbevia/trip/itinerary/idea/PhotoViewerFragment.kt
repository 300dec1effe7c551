/*
 * Shows a swipeable pager of photos and videos taken from the host activity, opening at its start
 * index. onAttach checks that the host implements PhotoViewerActivityCallbacks so the casts in
 * onViewCreated hold. Each page is inflated on demand: videos load in a WebView with JavaScript
 * on, while images load into a zoomable PhotoView with an optional attribution line. Tapping an
 * image closes the activity.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.chrisbanes.photoview.PhotoView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.fromHtmlCompat
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.core.uibases.EmptyPresenter

class PhotoViewerFragment : BaseFragment<EmptyPresenter>(R.layout.fragment_photo_viewer) {
    override val presenter = EmptyPresenter()
    private val viewPager: ViewPager by bindView(R.id.view_pager)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is PhotoViewerActivityCallbacks) {
            throw IllegalArgumentException("Activity of PhotoViewerFragment must implement PhotoViewerActivityCallbacks")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callbacks = activity as PhotoViewerActivityCallbacks
        val photoViewerListDisplay = callbacks.photoViewerListDisplay

        // Each page's own view serves as its key, so isViewFromObject compares identity and
        // destroyItem removes that same view.
        viewPager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun getCount() = photoViewerListDisplay.photos.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = container.inflate(R.layout.view_photo_viewer_item, false)
                val photo = photoViewerListDisplay.photos[position]

                val webView = view.findViewById<WebView>(R.id.web_view)!!
                val photoView = view.findViewById<PhotoView>(R.id.photo_view)!!

                // Only one of the two views in the page layout is visible; the other is set gone.
                // Video pages leave the attribution text untouched and set no click listener.
                if (photo.isVideo) {
                    webView.toVisible()
                    photoView.toGone()

                    webView.settings.javaScriptEnabled = true
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    webView.loadUrl(photoViewerListDisplay.photos[position].imageUrl)
                } else {
                    photoView.toVisible()
                    webView.toGone()

                    photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                    photoView.loadUrl(photo.imageUrl)
                    photoView.setOnClickListener {
                        activity?.finish()
                    }

                    val textViewPhotoAttribution = view.findViewById<TextView>(R.id.text_view_photo_attribution)!!
                    val htmlAttribution = photo.htmlAttribution
                    // A null or blank attribution clears the text, so no page shows a bare "Photo
                    // by".
                    if (!htmlAttribution.isNullOrBlank()) {
                        textViewPhotoAttribution.text = "Photo by $htmlAttribution".fromHtmlCompat()
                    } else {
                        textViewPhotoAttribution.text = null
                    }
                    // make hyperlinks clickable
                    textViewPhotoAttribution.movementMethod = LinkMovementMethod.getInstance()
                }

                // ViewPager does not add the page itself, so it must be in the container before it
                // is returned.
                container.addView(view)
                return view
            }

            override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        }

        viewPager.adapter?.notifyDataSetChanged()
        // This is set after the adapter is attached so the pager has pages to move to; startIndex
        // 2, for example, opens on the third photo.
        viewPager.currentItem = (activity as PhotoViewerActivityCallbacks).startIndex
    }
}
