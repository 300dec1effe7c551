/*
 * Writes bitmaps to disk as PNG; use closes the stream even if compress throws.
 */
package com.renbevia.renbevia.core.extensions

import android.graphics.Bitmap
import java.io.FileOutputStream

/**
 * Writes this bitmap as a PNG file at [path], replacing any file there.
 */
fun Bitmap.saveAsPng(path: String) {
    // PNG is lossless, so the quality 100 is ignored.
    FileOutputStream(path).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
}
