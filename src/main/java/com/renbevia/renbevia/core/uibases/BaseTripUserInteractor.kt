/*
 * Interactor contract that also exposes a mutable trip user authorization.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripUserAuthorization

interface BaseTripUserInteractor : BaseInteractor, TripUserAccessible {
    override var tripUserAuthorization: TripUserAuthorization
}
