/*
 * Base fragment for screens hosted by a TripUserAuthenticatedActivity. It reads the trip user
 * authorization from that activity on each access and discards assignments.
 */
package com.renbevia.renbevia.core.uibases

import android.content.Context
import androidx.annotation.LayoutRes

import com.renbevia.travefycommon.TripUserAuthorization

abstract class BaseTripUserFragment<P : IBaseTripUserPresenter>(
        @LayoutRes layoutRes: Int
) : BaseFragment<P>(layoutRes), TripUserAccessible {
    override var tripUserAuthorization: TripUserAuthorization
        get() = (activity as TripUserAuthenticatedActivity).tripUserAuthorization
        set(value) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host is rejected at attach, before the getter's cast can run.
        if (context !is TripUserAuthenticatedActivity) {
            throw IllegalStateException("Activity of any BaseTripUserFragment must be a UserAndTripUserAuthenticatedActivity")
        }
    }
}
