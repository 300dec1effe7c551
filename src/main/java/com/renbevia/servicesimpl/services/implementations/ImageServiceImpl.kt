/*
 * Wraps Glide calls made on the app context, each on a thread of its own choosing: memory clearing
 * on the caller's thread, disk clearing and bitmap loads on the IO scheduler, and prefetches on
 * the main thread.
 */
package com.renbevia.servicesimpl.services.implementations

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.renbevia.servicesimpl.services.ImageService
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.isDebug

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Images through Glide; debug builds mark each image with where it came from.
 */
class ImageServiceImpl :
        BaseServiceImpl(),
        ImageService {

    //region ImageService

    override fun clearImagesCache() {
        // Memory is cleared on the calling (main) thread, the disk cache on a background one.
        Glide.get(globalContext).clearMemory()
        // The disk-clearing Observable is subscribed here with no handlers, so callers get no
        // signal when it ends.
        Observable.fromCallable { Glide.get(globalContext).clearDiskCache() }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun prefetchImageUrls(urls: List<String>): Observable<Unit> {
        // Glide starts requests on the main thread only.
        return Observable.fromCallable { urls.forEach { Glide.with(globalContext).load(it).preload() } }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * submit().get() blocks until the bitmap is ready, which is why it runs on the IO scheduler. A
     * failed load is thrown by get and reaches subscribers as an error.
     */
    override fun loadBitmap(url: String): Observable<Bitmap> =
            Observable.fromCallable { Glide.with(globalContext).asBitmap().load(url).submit().get() }.subscribeOn(Schedulers.io())

    override fun getEnableDebug() = isDebug

    override fun renderImage(imageUrl: String, imageView: ImageView) {
        // Glide.with(imageView) ties the request to the view, unlike the other calls, which use
        // the app context.
        Glide.with(imageView).load(imageUrl).into(imageView)
    }

    //endregion
}
