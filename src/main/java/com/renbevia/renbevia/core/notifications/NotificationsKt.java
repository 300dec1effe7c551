/*
 * Declares one static initialize method whose body does nothing.
 */
package com.renbevia.renbevia.core.notifications;

public final class NotificationsKt {
	
	public static void initialize() {
	}
}
