/*
 * Hosts the "view trip as" picker and answers the fragment's ViewTripAsActivityCallbacks from its
 * launch intent. viewOnly opens it limited to given tagged users. changeUser opens it for trip
 * users, or client trip users in the trip plans flavour. onCreate sets viewType before calling
 * super, and viewType is a notNull delegate, so reading it earlier throws. The activity finishes
 * when a ViewingAsTripUserIdChanged event arrives on the bus.
 */
package com.renbevia.renbevia.trip.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.trip.itinerary.days.ViewingAsTripUserIdChanged
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isTripPlans
import kotlin.properties.Delegates

class ViewTripAsActivity : TripAuthenticatedActivity(R.layout.activity_singlefragment), ViewTripAsActivityCallbacks {

    companion object {

        /**
         * The ids go in as a long array and are read back by filteredUsers. The TAGGEDUSERS type
         * also turns search off.
         */
        fun viewOnly(context: Context, tripUserIds: List<Long>, tripAuthorization: TripAuthorization): Intent {
            return Intent(context, ViewTripAsActivity::class.java).apply {
                putExtra("tripUserIds", tripUserIds.toLongArray())
                putExtra("tripAuthorization", tripAuthorization)
                putExtra(EXTRA_VIEW_AS_VIEW_TYPE, ViewAsViewType.TAGGEDUSERS)
            }
        }

        /**
         * Get intent to "view as"
         *
         * For trip plans this will return "client trip users", otherwise it returns "trip users"
         */
        fun changeUser(context: Context, tripAuthorization: TripAuthorization): Intent {
            return Intent(context, ViewTripAsActivity::class.java).apply {
                putExtra("tripAuthorization", tripAuthorization)
                putExtra(
                    EXTRA_VIEW_AS_VIEW_TYPE,
                    if (appFlavor.isTripPlans) {
                        ViewAsViewType.CLIENTTRIPUSERS
                    } else {
                        ViewAsViewType.TRIPUSERS
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the extra is missing or not a ViewAsViewType, it falls back to the same flavour-based
        // choice that changeUser makes.
        viewType = intent.getSerializableExtra(EXTRA_VIEW_AS_VIEW_TYPE) as? ViewAsViewType
            ?: if (appFlavor.isTripPlans) {
                ViewAsViewType.CLIENTTRIPUSERS
            } else {
                ViewAsViewType.TRIPUSERS
            }
        super.onCreate(savedInstanceState)
        // A pick closes the picker; the trip screen reopens as the member picked.
        subscribeOnLifecycle(RxBus.listen(ViewingAsTripUserIdChanged::class.java)) { finish() }
    }

    /**
     * Only the fixed tagged-user list hides search. The fragment uses the same flag to decide
     * whether rows can be interacted with.
     */
    override val searchEnabled: Boolean
        get() = viewType != ViewAsViewType.TAGGEDUSERS

    /**
     * This is null for the TRIPUSERS and CLIENTTRIPUSERS intents, because only viewOnly adds
     * "tripUserIds".
     */
    override val filteredUsers: List<Long>?
        get() = intent?.getLongArrayExtra("tripUserIds")?.asList()

    override var viewType: ViewAsViewType by Delegates.notNull()

}
