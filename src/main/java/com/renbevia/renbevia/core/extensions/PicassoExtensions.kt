/*
 * Loads remote images through one lazily built Picasso instance shared by every function here,
 * either into an ImageView or as an rx Observable of a Bitmap. Null or blank sources clear the
 * view and are logged instead of being passed to Picasso.
 */
package com.renbevia.renbevia.core.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.globalContext
import rx.Observable

/**
 * Built on first use from globalContext; the listener only logs, matching "410" against the text
 * of the download exception's message.
 */
private val picassoClient by lazy {
    Picasso.Builder(globalContext)
        .listener { _, uri, exception ->
            // Log images that are gone on the server (HTTP 410)
            (exception as? Downloader.ResponseException)?.localizedMessage?.let { message ->
                if (message.contains("410")) RenbeviaLog.i("Image-410,URL=$uri")
            }
        }
        .build()
}

/**
 * Each subscription starts its own load, and a failed load ends the stream with an error.
 */
fun loadBitmapPicasso(url: String) = Observable.create<Bitmap> { sub ->
    picassoClient.load(url).into(object : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
            sub.onError(RuntimeException("Picasso Bitmap"))
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // A null bitmap completes the stream without emitting anything.
            bitmap?.let {
                sub.onNext(it)
            }
            sub.onCompleted()
        }

    })
}


fun ImageView.loadUri(uri: Uri?) {
    uri?.let {
        picassoClient.load(it).into(this)
    } ?: run {
        setImageBitmap(null)
        RenbeviaLog.v("Stopped null uri from being passed to Picasso")
    }
}

fun ImageView.loadUrl(url: String?) {
    // Whitespace-only strings are handled the same way as null.
    if (url.isNullOrBlank()) {
        setImageBitmap(null)
        RenbeviaLog.v("Stopped blank URL from being passed to Picasso")
    } else {
        picassoClient.load(url).into(this)
    }
}
