/*
 * Push kinds, keyed by the lowercase type string that PushNotification.create matches against.
 */
package com.renbevia.renbevia.core.models

enum class PushType(val value: String?) {
    UNSUPPORTED(null),
    COMMENT("comment"),
    TASK("task")
}
