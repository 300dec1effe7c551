/*
 * Base fragment for screens hosted by a TripAuthenticatedActivity, exposing that activity's trip
 * authorization and trip id as its own.
 */
package com.renbevia.renbevia.core.uibases

import android.content.Context
import androidx.annotation.LayoutRes

import com.renbevia.travefycommon.TripAuthorization

abstract class BaseTripFragment<P : IBaseTripPresenter>(
        @LayoutRes layoutRes: Int
) : BaseFragment<P>(layoutRes), TripUserOptionallyAccessible {

    /**
     * Read from the host activity on each access; assigned values are discarded.
     */
    override var tripAuthorization: TripAuthorization
        get() = (activity as TripAuthenticatedActivity).tripAuthorization
        set(value) = Unit

    override var tripId: Long
        get() = (activity as TripAuthenticatedActivity).tripId
        set(value) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A wrong host is caught here at attach rather than at the first cast in a getter.
        if (context !is TripAuthenticatedActivity) {
            throw IllegalStateException("Activity of any BaseTripFragment must be a TripAuthenticatedActivity")
        }
    }
}
