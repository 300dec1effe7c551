package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Team

import h9.e_2

import o8.J_2

interface TeamService {
    /**
     * Emits null when no team matches the id.
     */
    fun monitorTeam(teamId: Long): e_2<Team?>

    fun refreshTeam(teamId: Long): e_2<J_2>
}
