/*
 * Trip presenter contract that requires a non-null trip user authorization.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripUserAuthorization

interface IBaseTripUserPresenter : IBasePresenter, TripUserAccessible {
	override var tripUserAuthorization: TripUserAuthorization
}
