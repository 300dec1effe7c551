package com.renbevia.renbevia.ui.components

import androidx.compose.runtime.Composable
import com.renbevia.renbevia.ui.trips.ProTripReport
import com.renbevia.renbevia.ui.trips.TripReportDisplay

/**
 * The index argument is ignored, so every item renders as ProTripReport whatever its position in
 * the list.
 */
object `ComposableSingletons$PaginatedListKt` {

  // Singleton lambdas are cached to be reused across compositions.
  internal val lambda_1: @Composable (item: TripReportDisplay, index: Int) -> Unit = { item, _ ->
    ProTripReport(item)
  }
}
