/*
 * Notification kinds whose names serve as both channel ids and notification tags.
 */
package com.renbevia.renbevia.core.notifications

enum class NotificationType(val value: Int) {
    COMMENT(1),
    TASK(2)
}
