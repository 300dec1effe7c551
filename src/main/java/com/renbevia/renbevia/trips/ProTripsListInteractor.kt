/*
 * Marker interface for the trips list view that adds nothing to BaseUserInteractor.
 */
package com.renbevia.renbevia.trips

import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface ProTripsListInteractor: BaseUserInteractor
