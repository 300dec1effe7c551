/*
 * Interactor contract that also exposes a mutable trip authorization.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripAuthorization

interface BaseTripInteractor : BaseInteractor, TripUserOptionallyAccessible {
    override var tripAuthorization: TripAuthorization
}
