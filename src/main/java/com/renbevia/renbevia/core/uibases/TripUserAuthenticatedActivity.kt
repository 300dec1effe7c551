/*
 * Base for activities open only to trip users. onCreate reads the authorization from the intent
 * first and fails without it. It then listens on RxBus so an AuthorizationChanged event replaces
 * it. TripUserAccessible derives the ids from that value on every read.
 */
package com.renbevia.renbevia.core.uibases

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripUserAuthorization
import kotlin.properties.Delegates

/**
 * The [TripUserAuthenticatedActivity] base is for Activities that only a trip user of the trip may
 * see. The authorization comes in the intent under "tripUserAuthorization".
 */
abstract class TripUserAuthenticatedActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId),
    TripUserAccessible {

    /**
     * Reading this before onCreate assigns it throws, because of the notNull delegate.
     */
    override var tripUserAuthorization: TripUserAuthorization by Delegates.notNull()

    /**
     * Open so subclasses can react. The base only swaps the value, and the ids from
     * TripUserAccessible follow on their next read.
     */
    open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
        this.tripUserAuthorization = tripUserAuthorization
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Callers must put the authorization under exactly this key.
        tripUserAuthorization = intent.getParcelableExtra<TripUserAuthorization>("tripUserAuthorization")
            ?: throw IllegalStateException("Must include tripUserAuthorization with any TripUserAuthenticatedActivity")

        // Registered through BaseActivity's subscribeOnLifecycle, before super.onCreate.
        subscribeOnLifecycle(RxBus.listen(AuthorizationChanged::class.java)) {
            handleAuthorizationChanged(it.authorization)
        }

        // Set before super.onCreate so fragments created with the content view can read it.
        super.onCreate(savedInstanceState)
    }
}
