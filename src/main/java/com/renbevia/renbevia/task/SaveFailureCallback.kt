/*
 * Handles a failed task save by logging the error message and then asking the fragment to show its
 * update-failure alert.
 */
package com.renbevia.renbevia.task

import com.renbevia.travefycommon.RenbeviaLog

class SaveFailureCallback(private val fragment: TaskDetailEditFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        RenbeviaLog.e("Failed to save task: ${error.localizedMessage}")

        fragment.showUpdateFailureAlert()
    }
}
