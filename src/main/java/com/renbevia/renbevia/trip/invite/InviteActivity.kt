/*
 * Hosts the invite screen in the activity_invite layout; defaultIntent builds its launch intent,
 * passing the trip user authorization as an extra under the key "tripUserAuthorization".
 */
package com.renbevia.renbevia.trip.invite

import android.content.Context
import android.content.Intent
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripUserAuthenticatedActivity
import com.renbevia.travefycommon.TripUserAuthorization

class InviteActivity : TripUserAuthenticatedActivity(R.layout.activity_invite) {


    companion object {

        fun defaultIntent(context: Context, tripUserAuthorization: TripUserAuthorization): Intent {
            val intent = Intent(context, InviteActivity::class.java)
            intent.putExtra("tripUserAuthorization", tripUserAuthorization)
            return intent
        }

    }


}
