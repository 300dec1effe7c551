/*
 * Contract for a host that supplies the ids of users who have read a comment.
 */
package com.renbevia.renbevia.trip.discussion

interface ReadReceiptActivityCallbacks {
	/**
	 * Implementer will need to supply the [commentReadByUserIds] values for this screen
	 */

	fun getCommentReadByUserIds(): List<Long>?
}
