package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.content.Intent
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import rx.Observable

class TripIdeaActivity : TripAuthenticatedActivity(R.layout.screen_itinerary_item),
    TripIdeaActivityCallbacks {
    companion object {
        /**
         * Extras keys here must match the ones read by tripIdeaId and the base activity.
         */
        fun defaultIntent(context: Context, tripAuthorization: TripAuthorization, tripId: Long, tripIdeaId: Long): Intent {
            val intent = Intent(context, TripIdeaActivity::class.java)

            intent.putExtra("tripIdeaId", tripIdeaId)
            intent.putExtra("tripId", tripId)
            intent.putExtra("tripAuthorization", tripAuthorization)

            return intent
        }
    }

    override val showChat = true

    /**
     * A missing extra and an explicit -1 both count as absent, so -1 can never be a valid id;
     * reading this throws instead of returning a sentinel.
     */
    override val tripIdeaId: Long
        get() {
            return intent?.getLongExtra("tripIdeaId", -1)?.takeIf { it != -1L }
                ?: throw IllegalArgumentException("TripIdeaActivity requires a tripIdeaId extra of type Long")
        }

    /**
     * A new observable is built on each read, so callers should keep the one they subscribe to.
     */
    override val unreadCommentsObservable: Observable<Int>
        get() = commentService.monitorNumberOfUnreadComments(tripId, tripIdeaId)

    override fun launchDiscussion(tripUserAuthorization: TripUserAuthorization) {
        startActivity(DiscussionActivity.defaultIntent(this, tripUserAuthorization, tripIdeaId))
    }
}
