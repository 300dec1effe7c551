/*
 * Callbacks that report either the saved notifications setting or a failed save back to the
 * settings view.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.renbevia.core.uibases.BaseTripUserInteractor

interface DiscussionSettingsInteractor : BaseTripUserInteractor {
    fun onNotificationsSettingUpdated(notificationsDisabled: Boolean)

    fun onSavePreferencesFailed(exception: Throwable)
}
