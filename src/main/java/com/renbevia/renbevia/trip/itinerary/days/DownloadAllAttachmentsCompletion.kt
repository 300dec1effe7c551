/*
 * Completion callback that forwards to an optional listener and does nothing when the listener is
 * null.
 */
package com.renbevia.renbevia.trip.itinerary.days

internal class DownloadAllAttachmentsCompletion(
    private val onCompleted: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        onCompleted?.invoke()
    }

}
