/*
 * Wraps the Intercom messenger. init sets it up only when both keys are non-empty, and setUserId
 * logs a user in and then sets their name and email.
 */
package com.renbevia.servicesimpl.services.implementations

import android.app.Application

import com.renbevia.servicesimpl.services.IntercomService
import com.renbevia.travefycommon.RenbeviaLog

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.Registration
import io.intercom.android.sdk.UserAttributes

/**
 * Support chat through the Intercom messenger.
 */
class IntercomServiceImpl :
        BaseServiceImpl(),
        IntercomService {

    //region Properties

    // The app's Intercom workspace keys are not part of the sources; while they are empty the
    // messenger is not set up.
    private val intercomAppId = ""
    /**
     * init reads this key together with intercomAppId.
     */
    private val intercomApiKey = ""

    //endregion

    //region IntercomService

    override fun setUserId(contactId: Long?, name: String, email: String) {
        // The contact id identifies the user when there is one, the email otherwise.
        val registration = contactId?.let { Registration.create().withUserId(it.toString()) } ?: Registration.create().withEmail(email)
        // The user is logged in before the attributes are updated, so the update applies to that
        // user.
        Intercom.client().loginIdentifiedUser(registration)
        Intercom.client().updateUser(UserAttributes.Builder().withName(name).withEmail(email).build())
    }

    /**
     * Returns the id as stored, without checking it.
     */
    override fun getIntercomAppId() = intercomAppId

    override fun init(application: Application) {
        if (intercomAppId.isEmpty() || intercomApiKey.isEmpty()) {
            RenbeviaLog.w("Intercom keys are not configured; the messenger is off")
            return
        }
        // Intercom.initialize takes the API key before the app id.
        Intercom.initialize(application, intercomApiKey, intercomAppId)
    }

    //endregion
}
