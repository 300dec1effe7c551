package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Team

import h9.e_2

import o8.J_2

/**
 * The team may be absent, so refreshTeam can be used to populate it.
 */
interface TeamRepository {
    fun monitorTeam(teamId: Long): e_2<Team?>

    fun refreshTeam(teamId: Long): e_2<J_2>
}
