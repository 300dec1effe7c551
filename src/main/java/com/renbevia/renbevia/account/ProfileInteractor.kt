/*
 * Callbacks the profile presenter uses to show the loaded user and report each save's outcome.
 */
package com.renbevia.renbevia.account

import androidx.appcompat.app.AlertDialog
import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface ProfileInteractor : BaseUserInteractor {

    fun setUser(user: UserDisplay)
    fun updateFinished(success: Boolean, dialog: AlertDialog)
}
