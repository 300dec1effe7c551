/*
 * Streams one team by id, which may emit null, and refreshes that team.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Team

import rx.Observable


interface TeamService {
    fun monitorTeam(teamId: Long): Observable<Team?>

    fun refreshTeam(teamId: Long): Observable<Unit>
}
