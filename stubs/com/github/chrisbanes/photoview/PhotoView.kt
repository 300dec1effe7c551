// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by the registry): a plain
// image view, without pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attr, defStyle)
