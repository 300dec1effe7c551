/*
 * Error callback that ignores the throwable it gets and only dismisses the dialog it was built
 * with.
 */
package com.renbevia.renbevia.trip.itinerary.days

import androidx.appcompat.app.AlertDialog

internal class DismissDialogOnError(
    private val dialog: AlertDialog
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        dialog.dismiss()
    }

}
