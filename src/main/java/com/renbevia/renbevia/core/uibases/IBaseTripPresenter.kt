/*
 * Trip presenter contract whose trip authorization is declared non-null.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripAuthorization

interface IBaseTripPresenter : IBasePresenter, TripUserOptionallyAccessible {
	override var tripAuthorization: TripAuthorization
}
