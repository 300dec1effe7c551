package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripWorkspace

import h9.e_2

/**
 * The emitted workspace list itself may be null, not just empty.
 */
interface TripWorkspaceRepository {

    fun monitorTripWorkspaces(): e_2<List<TripWorkspace>?>

    fun monitorTripWorkspace(tripWorkspaceId: Long): e_2<TripWorkspace?>
}
