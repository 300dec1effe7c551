package com.renbevia.servicesimpl.services

import android.graphics.Bitmap
import android.widget.ImageView

import h9.e_2

import o8.J_2

interface ImageService {
    fun clearImagesCache()

    fun prefetchImageUrls(urls: List<String>): e_2<J_2>

    fun loadBitmap(url: String): e_2<Bitmap>

    /**
     * Read while Glide options are applied, so it must be usable before images load.
     */
    fun getEnableDebug(): Boolean

    fun renderImage(
        imageUrl: String,
        imageView: ImageView,
    )
}
