/*
 * Callbacks through which the invite presenter reports send results, handing back the progress
 * dialog, and sets the copy address.
 */
package com.renbevia.renbevia.trip.invite

import androidx.appcompat.app.AlertDialog
import com.renbevia.renbevia.core.uibases.BaseTripUserInteractor

interface InviteInteractor : BaseTripUserInteractor {

    fun inviteSuccess(dialog: AlertDialog)
    fun inviteFailed(dialog: AlertDialog, reason: String)
    fun updateCCEmail(email: String)

}
