/*
 * Image loading, prefetching, cache clearing and direct rendering into an ImageView;
 * getEnableDebug also decides whether Glide shows debug indicators.
 */
package com.renbevia.servicesimpl.services

import android.graphics.Bitmap
import android.widget.ImageView

import rx.Observable


interface ImageService {
    fun clearImagesCache()

    fun prefetchImageUrls(urls: List<String>): Observable<Unit>

    fun loadBitmap(url: String): Observable<Bitmap>

    fun getEnableDebug(): Boolean

    fun renderImage(
        imageUrl: String,
        imageView: ImageView,
    )
}
