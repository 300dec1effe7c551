/*
 * Sets the user identity, exposes the app id and initializes with the Application.
 */
package com.renbevia.servicesimpl.services

import android.app.Application

interface IntercomService {
    /**
     * contactId may be null.
     */
    fun setUserId(
        contactId: Long?,
        name: String,
        email: String,
    )

    fun getIntercomAppId(): String

    fun init(application: Application)
}
