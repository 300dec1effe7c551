package com.renbevia.renbevia.trip.itinerary.idea

import android.text.Spanned

/**
 * One detail row. The adapter shows text in preference to textHtml.
 */
class DetailDisplay(val title: String,
                     val text: String? = null,
                     val textHtml: Spanned? = null)
