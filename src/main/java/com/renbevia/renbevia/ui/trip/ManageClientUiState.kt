/*
 * Immutable-style snapshot of the manage-clients screen: listed trip members plus refresh flag.
 */
package com.renbevia.renbevia.ui.trip

import com.renbevia.repositoriesimpl.models.TripMember

data class ManageClientUiState(
    var clientList: List<TripMember> = emptyList(),
    var refreshing: Boolean = false
)
