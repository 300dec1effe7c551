/*
 * View contract for the read-receipt screen, which receives the read and unread display strings
 * and supplies the read ids through the callbacks.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.renbevia.core.uibases.BaseTripUserInteractor

interface ReadReceiptInteractor : BaseTripUserInteractor, ReadReceiptActivityCallbacks {
	fun updateReadReceiptStatus(readUsers: List<String>, unreadUsers: List<String>)

}
