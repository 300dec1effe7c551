/*
 * Hosts the profile screen in an activity that requires an authenticated user. It builds the
 * intent that opens this screen, with the user's authorization placed in the extras.
 */
package com.renbevia.renbevia.account

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.UserAuthenticatedActivity
import com.renbevia.travefycommon.UserAuthorization

class ProfileActivity : UserAuthenticatedActivity(R.layout.account_profile_activity) {
    companion object {
        fun defaultIntent(context: Context, userAuthorization: UserAuthorization): Intent {
            // The extra is stored under the key "userAuthorization"; the receiving side must read
            // that exact key, and bundleOf accepts the value only if it is a type a Bundle can
            // hold.
            val bundle = bundleOf("userAuthorization" to userAuthorization)
            return Intent(context, ProfileActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }
}
