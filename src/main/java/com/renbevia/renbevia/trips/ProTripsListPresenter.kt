/*
 * Presenter for the trips list that keeps the base user presenter behaviour and leaves both view
 * lifecycle hooks empty.
 */
package com.renbevia.renbevia.trips

import com.renbevia.renbevia.core.uibases.BaseUserPresenter

class ProTripsListPresenter(interactor: ProTripsListInteractor): BaseUserPresenter<ProTripsListInteractor>(
      interactor
) {
    override fun onViewCreated() {}
    override fun onViewDestroyed() {}
}
