/*
 * Function object telling the presenter that a download has finished.
 */
package com.renbevia.renbevia.trip.itinerary.days

private class TripDaysDownloadFinishedAction(val presenter: TripDaysPresenter) : () -> Unit{
    override fun invoke() {
        presenter.downloadFinished()
    }
}
