/*
 * Forwards team monitoring and refreshing, keyed by team id, unchanged to the team repository
 * taken from RepositoryLocator; nothing is cached or transformed here.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TeamRepository
import com.renbevia.servicesimpl.services.TeamService

class TeamServiceImpl :
        BaseServiceImpl(),
        TeamService {

    //region Properties

    private val teamRepo: TeamRepository = RepositoryLocator.teamRepository

    //endregion

    //region TeamService

    override fun monitorTeam(teamId: Long) = teamRepo.monitorTeam(teamId)

    override fun refreshTeam(teamId: Long) = teamRepo.refreshTeam(teamId)

    //endregion
}
