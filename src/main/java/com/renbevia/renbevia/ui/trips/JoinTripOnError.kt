/*
 * When joining a trip fails, opens the trip's shareable URL in a web page and ignores the error.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.renbevia.core.openWebPage

internal class JoinTripOnError(
    private val tripReport: TripReportDisplay
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) =
        openWebPage(tripReport.shareableTripUrl)

}
