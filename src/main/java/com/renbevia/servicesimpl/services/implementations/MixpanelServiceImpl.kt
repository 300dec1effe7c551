/*
 * Writes analytics as log lines. identifyUser stores the user id, and each later track call prints
 * the event name, that id and the properties.
 */
package com.renbevia.servicesimpl.services.implementations

import android.content.Context

import com.renbevia.servicesimpl.services.MixpanelService
import com.renbevia.travefycommon.RenbeviaLog

import org.json.JSONObject

/**
 * The app's own analytics: each tracked event is written to the app's log, with the identified
 * user and its properties, and so goes out with the uploaded logs.
 */
class MixpanelServiceImpl :
        BaseServiceImpl(),
        MixpanelService {

    /**
     * The events the app tracks.
     */
    enum class MixpanelEvent {
        ACTIVE_USER,
        CREATE_TASK,
        LOAD_ANALYTICS,
        LOAD_TASKS,
    }

    //region Properties

    private var userId: Long? = null

    //endregion

    //region MixpanelService

    override fun track(event: MixpanelEvent, properties: JSONObject?) {
        // A null properties object prints as {}, and before identifyUser runs the user shows as
        // null.
        RenbeviaLog.i("[Analytics] ${event.name} user=$userId properties=${properties ?: "{}"}")
    }

    override fun init(context: Context) {
        // Only logs the package name and sets nothing else up.
        RenbeviaLog.i("[Analytics] Tracking for ${context.packageName}")
    }

    override fun identifyUser(userId: Long?) {
        // Passing null clears the identity, so later events log user=null.
        this.userId = userId
    }

    //endregion
}
