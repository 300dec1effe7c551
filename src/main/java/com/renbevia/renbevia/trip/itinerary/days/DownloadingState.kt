/*
 * Download states of a trip, each able to produce its own label text.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import com.renbevia.renbevia.R
import java.lang.ref.WeakReference

enum class DownloadingState {
    NotDownloaded,
    Downloading,
    AvailableOffline;

    /**
     * Returns null when the weakly held context has been collected, and the label is then set to
     * null.
     */
    fun toString(context : WeakReference<Context>) : String? {
        return when (this) {
            DownloadingState.NotDownloaded -> {
                context.get()?.getString(R.string.downloading_state_not_downloaded)
            }
            DownloadingState.Downloading -> {
                context.get()?.getString(R.string.downloading_state_downloading)
            }
            DownloadingState.AvailableOffline -> {
                context.get()?.getString(R.string.downloading_state_available_offline)
            }
        }
    }
}
