/*
 * Hosts the discussion screen and acts as its DiscussionActivityCallbacks, answering from the
 * launch intent whether to show a success message and which trip idea to open. defaultIntent is
 * the matching builder for that intent. The options menu's info action opens
 * DiscussionSettingsActivity with the same trip user authorization.
 */
package com.renbevia.renbevia.trip.discussion

import android.content.Context
import android.content.Intent
import android.view.Menu
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripUserAuthenticatedActivity
import com.renbevia.travefycommon.TripUserAuthorization

class DiscussionActivity : TripUserAuthenticatedActivity(R.layout.discussion_activity),
    DiscussionActivityCallbacks {
    override fun shouldDisplaySuccess(): Boolean {
        // A missing intent or extra yields false.
        return intent?.getBooleanExtra(SHOULD_DISPLAY_SUCCESS, false) ?: false
    }

    companion object {
        private const val SHOULD_DISPLAY_SUCCESS = "shouldDisplaySuccess"
        private const val TRIP_IDEA_ID_EXTRA = "tripIdeaId"

        fun defaultIntent(
            context: Context,
            tripUserAuthorization: TripUserAuthorization,
            tripIdeaId: Long?,
            displaySuccess: Boolean = false
        ): Intent {
            val intent = Intent(context, DiscussionActivity::class.java)
            // Uses the same key that DiscussionSettingsActivity.defaultIntent writes.
            intent.putExtra("tripUserAuthorization", tripUserAuthorization)
            intent.putExtra(TRIP_IDEA_ID_EXTRA, tripIdeaId)
            intent.putExtra(SHOULD_DISPLAY_SUCCESS, displaySuccess)
            return intent
        }
    }

    /**
     * -1 is the "no idea" sentinel, so an absent extra or a stored -1 both read as null. A null
     * intent also falls through to null, because null == -1L is false.
     */
    override fun getTripIdeaId(): Long? =
        intent?.getLongExtra(TRIP_IDEA_ID_EXTRA, -1L).let {
            if (it == -1L) null else it
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Once the activity is finishing or destroyed, it returns without inflating the menu.
        if (isFinishing || isDestroyed) return true

        menuInflater.inflate(R.menu.discussion_menu, menu)
        // The listener goes on the item's action view, and the ?. leaves the item without one if
        // no action view is set.
        menu.findItem(R.id.action_info).actionView?.setOnClickListener {
            launchDiscussionSettings(tripUserAuthorization)
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun launchDiscussionSettings(tripUserAuthorization: TripUserAuthorization) {
        startActivity(
            DiscussionSettingsActivity.defaultIntent(
                this,
                tripUserAuthorization
            )
        )
    }
}
