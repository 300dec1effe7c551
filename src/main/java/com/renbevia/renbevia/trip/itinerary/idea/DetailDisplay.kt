package com.renbevia.renbevia.trip.itinerary.idea

import android.text.Spanned

/**
 * One detail row. The adapter shows description in preference to descriptionSpecial.
 */
class DetailDisplay(val category: String,
                     val description: String? = null,
                     val descriptionSpecial: Spanned? = null)
