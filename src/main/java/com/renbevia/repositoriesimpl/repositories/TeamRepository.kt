/*
 * Declares a nullable stream of one team by id and a refresh call for it that emits Unit.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Team

import rx.Observable


interface TeamRepository {
    fun monitorTeam(teamId: Long): Observable<Team?>

    fun refreshTeam(teamId: Long): Observable<Unit>
}
