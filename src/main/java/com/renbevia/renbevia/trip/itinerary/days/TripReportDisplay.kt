/*
 * Holds a report's estimated cost and its per-person flag, with a null flag read as false.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripReport

internal class TripReportDisplay(
    tripReport: TripReport,
    val estimatedCost: String? = tripReport.estimatedCost,
    val isCostPerPerson: Boolean = tripReport.isCostPerPerson == true,
)
