/*
 * Callbacks that report a trip download's progress to its view, which maps each one onto a
 * DownloadingState.
 */
package com.renbevia.renbevia.trip.itinerary.days

interface DownloadTripInteractor {

    fun beganDownload()
    fun downloadFinished()
    fun downloadFailed()
    fun stoppedKeepingOffline()
    fun canceledDownload()
    fun setInitialDownloadState(state : DownloadingState)

}
