/*
 * A preference screen with one notifications switch kept in step with a server-side setting
 * through DiscussionSettingsPresenter. Toggling the switch writes to the default
 * SharedPreferences, and the listener asks the presenter to save only when the new value differs
 * from areNotificationsDisabledSyncedValue. The presenter reports back through
 * onNotificationsSettingUpdated or onSavePreferencesFailed. Both paths end with the switch
 * matching the last synced value.
 */
package com.renbevia.renbevia.trip.discussion

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripUserAuthenticatedActivity
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripUserAuthorization

class DiscussionSettingsFragment : PreferenceFragmentCompat(), DiscussionSettingsInteractor {
    var presenter: DiscussionSettingsPresenter = DiscussionSettingsPresenter(this)
    var receiveNotificationsSwitch: SwitchPreference? = null
    /**
     * This stays null until the presenter reports a value, so the first toggle before then always
     * differs (null != true) and triggers a save.
     */
    var areNotificationsDisabledSyncedValue: Boolean? = null
    // SharedPreferences holds its listeners weakly, so the fragment keeps this one.
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * The getter casts the host activity, so it throws when the fragment is not attached to a
     * TripUserAuthenticatedActivity. Assignments are ignored.
     */
    override var tripUserAuthorization: TripUserAuthorization
        get() = (activity as TripUserAuthenticatedActivity).tripUserAuthorization
        set(_) {}

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.discussion_settings_preferences, rootKey)
        receiveNotificationsSwitch =
            findPreference("receive_notifications")
        listener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == "receive_notifications") {
                    // If user has toggled switch and it does not match the value we've read from the server, we should update
                    val receiveNotifications =
                        sharedPreferences.getBoolean(
                            key,
                            false
                        )
                    // A missing key reads as false, which means disabled. For example, turning the
                    // switch off gives receiveNotifications false and notificationsAreDisabled
                    // true; with a synced false, the values differ and a save is requested.
                    val notificationsAreDisabled = !receiveNotifications
                    if (areNotificationsDisabledSyncedValue != notificationsAreDisabled) {
                        toggleNotificationsPreference(notificationsAreDisabled)
                    }
                }
            }
        // The listener is never unregistered here.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(listener)

        // Called last, after the switch lookup and listener registration.
        presenter.onViewCreatedPrivate()
    }

    override fun onNotificationsSettingUpdated(notificationsDisabled: Boolean) {
        // The synced value is stored before the switch changes. Setting isChecked persists the new
        // value and fires the listener, which then finds the values equal and requests no second
        // save.
        areNotificationsDisabledSyncedValue = notificationsDisabled
        receiveNotificationsSwitch?.isChecked = !notificationsDisabled
    }

    /**
     * The switch keeps the user's unsaved value until OK is pressed. If no synced value exists
     * yet, OK leaves the switch as it is.
     */
    override fun onSavePreferencesFailed(error: Throwable) {
        val dialog = AlertDialog
            .Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.discussion_notification_unsubscribe_title)
            .setMessage(R.string.discussion_notification_unsubscribe_message)
            .setPositiveButton(R.string.action_ok) { _, _ ->
                // Set the switch back to the correct synced value
                areNotificationsDisabledSyncedValue?.let {
                    onNotificationsSettingUpdated(it)
                }
            }
        dialog.show()

        RenbeviaLog.e("Failed to save preference: ${error.localizedMessage}")
    }

    fun toggleNotificationsPreference(notificationsDisabled: Boolean) {
        presenter.updateNotificationsSetting(notificationsDisabled)
    }
}
