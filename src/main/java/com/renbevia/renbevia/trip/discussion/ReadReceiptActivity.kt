/*
 * Activity that hosts the read-receipt screen and gives it the ids of users who read a comment.
 * defaultIntent stores those ids and the trip user authorization as intent extras.
 * getCommentReadByUserIds reads the ids back from the same extra.
 */
package com.renbevia.renbevia.trip.discussion

import android.content.Context
import android.content.Intent
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripUserAuthenticatedActivity
import com.renbevia.travefycommon.TripUserAuthorization

class ReadReceiptActivity : TripUserAuthenticatedActivity(R.layout.activity_readreceipt), ReadReceiptActivityCallbacks {

	companion object {
		fun defaultIntent(context: Context, tripUserAuthorization: TripUserAuthorization, readByUserIds: LongArray): Intent {
			return Intent(context, ReadReceiptActivity::class.java).apply {
				// This key must match the one read in getCommentReadByUserIds.
				putExtra("readByUserIds", readByUserIds)
				putExtra("tripUserAuthorization", tripUserAuthorization)
			}
		}
	}

	override fun getCommentReadByUserIds(): List<Long>? {
		// Returns null if there is no intent or the extra is absent.
		val longArray = intent?.getLongArrayExtra("readByUserIds") ?: return null
		return longArray.toList()
	}
}
