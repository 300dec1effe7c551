/*
 * Tracks events with optional JSON properties and identifies users; the event type is nested in
 * MixpanelServiceImpl.
 */
package com.renbevia.servicesimpl.services

import android.content.Context

import com.renbevia.servicesimpl.services.implementations.MixpanelServiceImpl

import org.json.JSONObject

interface MixpanelService {
    fun track(
        event: MixpanelServiceImpl.MixpanelEvent,
        properties: JSONObject?,
    )

    fun init(context: Context)

    /**
     * userId is nullable.
     */
    fun identifyUser(userId: Long?)
}
