/*
 * Wraps the member list returned by TripMemberRoutes. The list defaults to null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripMember

data class TripMembersResponse(
        var tripMembers: List<TripMember>? = null
)
