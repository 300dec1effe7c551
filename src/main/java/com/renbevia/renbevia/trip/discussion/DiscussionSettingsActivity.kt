/*
 * Hosts the discussion settings screen. defaultIntent builds its launch intent carrying the trip
 * user authorization, which DiscussionActivity supplies from its info action.
 */
package com.renbevia.renbevia.trip.discussion

import android.content.Context
import android.content.Intent
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripUserAuthenticatedActivity
import com.renbevia.travefycommon.TripUserAuthorization

class DiscussionSettingsActivity : TripUserAuthenticatedActivity(R.layout.discussion_settings_activity) {
    companion object {
        fun defaultIntent(context: Context, tripUserAuthorization: TripUserAuthorization): Intent {
            val intent = Intent(context, DiscussionSettingsActivity::class.java)
            intent.putExtra("tripUserAuthorization", tripUserAuthorization)
            return intent
        }
    }
}
