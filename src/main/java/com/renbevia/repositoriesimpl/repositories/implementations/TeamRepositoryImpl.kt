/*
 * Keeps a team and its users in Realm. monitorTeam watches the stored team on the main thread.
 * refreshTeam fetches the team and writes it through parseTeam inside a background transaction.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.Team
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TeamRepository
import com.renbevia.repositoriesimpl.routes.TeamResponse
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap

import rx.Observable

import io.realm.Realm
import io.realm.RealmList

class TeamRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Team>(Team::class, httpClient), TeamRepository {
	override fun monitorTeam(teamId: Long): Observable<Team?> {
		failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
		return where(MainRealm.mainRealm).equalTo("id", teamId).monitorSingleAsync()
	}

	override fun refreshTeam(teamId: Long): Observable<Unit> {
		return HttpClient.userTokensForRequest()
			.flatMap { tokens -> httpClient.teamRoutes.getTeam(tokens.renbeviaAuthToken, tokens.cognitoToken, teamId) }
			.map { response ->
				failOnMainThread("All writes must be done on a background thread")
				// A fresh default Realm is opened for the write and closed by use even if
				// parseTeam throws, and the throw then fails the observable.
				Realm.getDefaultInstance().use { realm ->
					realm.executeTransaction { parseTeam(response, it) }
				}
			}
	}

	companion object {
		/**
		 * Must run inside a write transaction. The team's user list is rebuilt from the response,
		 * so users absent from it leave the team, but their User rows remain.
		 */
		internal fun parseTeam(teamResponse: TeamResponse, realm: Realm): Team {
			// These checks run before any write, so a missing team, team id or users list aborts
			// the transaction untouched.
			val team = unwrap(teamResponse.team).unwrapped ?: throw IllegalArgumentException("team not found in getTeam json")
			val teamId = unwrap(team.id).unwrapped ?: throw IllegalArgumentException("teamId not found in getTeam json")
			val users = unwrap(teamResponse.users).unwrapped ?: throw IllegalArgumentException("users not found in getTeam json")

			val dbTeam = realm.findById(Team::class, teamId)?.also { it.mergeWithNetwork(team, realm) } ?: realm.createObjectWithPrimaryKey(Team::class).also { it.mergeWithNetwork(team, realm) }
			dbTeam.users = RealmList()
			// A user whose id is null throws from !!, which fails the whole refresh.
			users.forEach { user ->
				val dbUser = realm.findById(User::class, user.id!!)?.also { it.mergeWithNetwork(user, realm) } ?: realm.createObjectWithPrimaryKey(User::class).also { it.mergeWithNetwork(user, realm) }
				// For example, users 1 and 2 where only 1 is stored: user 1 is merged, user 2 is
				// created, and the list becomes [1, 2].
				dbTeam.users?.add(dbUser)
			}
			return dbTeam
		}
	}
}
