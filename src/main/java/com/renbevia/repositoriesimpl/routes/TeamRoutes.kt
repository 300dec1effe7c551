/*
 * Declares the single Retrofit call that fetches a team by id. Its path has no v1 segment, unlike
 * the task routes.
 */
package com.renbevia.repositoriesimpl.routes

import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface TeamRoutes {
    @GET("/mobile-api/teams/{teamId}")
    fun getTeam(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path(value="teamId") teamId: Long
    ): Observable<TeamResponse>
}
