/*
 * Declares an empty final class with no fields or methods.
 */
package com.renbevia.renbevia.core.notifications;

public final class NotificationChannels {
}
