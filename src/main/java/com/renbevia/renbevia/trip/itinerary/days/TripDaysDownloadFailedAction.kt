/*
 * Function object forwarding a download error to the presenter's tripDownloadFailed method.
 */
package com.renbevia.renbevia.trip.itinerary.days

private class TripDaysDownloadFailedAction(val presenter: TripDaysPresenter) : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        presenter.tripDownloadFailed(error)
    }
}
