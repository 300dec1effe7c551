/*
 * Error callback that passes the throwable on to an optional handler and does nothing when no
 * handler is given.
 */
package com.renbevia.renbevia.trip.itinerary.days

internal class DownloadAllAttachmentsErrorHandler(
    private val onError: ((Throwable) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onError?.invoke(throwable)
    }

}
