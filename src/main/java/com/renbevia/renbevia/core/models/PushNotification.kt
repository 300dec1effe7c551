/*
 * Parses a push payload Bundle into a PushNotification, returning null if the bundle, its message
 * string or its data string is missing, or if the data does not map. A missing or unknown type
 * string falls back to UNSUPPORTED.
 */
package com.renbevia.renbevia.core.models

import android.os.Bundle
import com.renbevia.repositoriesimpl.extensions.mapFromJson

data class PushNotification(
    var title: String,
    var body: String?,
    var data: Map<String, String>,
    var type: PushType = PushType.UNSUPPORTED
) {

    companion object {
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_BODY = "body"
        private const val EXTRA_DATA = "data"
        private const val EXTRA_TYPE = "type"

        fun create(
            bundle: Bundle?
        ): PushNotification? {
            bundle ?: return null

            val title = bundle.getString(EXTRA_MESSAGE) ?: return null
            val body = bundle.getString(EXTRA_BODY)
            val data = bundle.getString(EXTRA_DATA)?.mapFromJson() ?: return null

            // A null type string matches UNSUPPORTED, whose value is null. "TASK" lowercases to
            // "task" and resolves to TASK.
            val type = bundle.getString(EXTRA_TYPE)?.lowercase().let { value ->
                PushType.values().find { it.value == value } ?: PushType.UNSUPPORTED
            }

            return PushNotification(title = title, body = body, data = data, type = type)
        }
    }
}
