/*
 * Delete and merge helpers for UserPermissions; the merge copies only canJoinTeamTrips, leaving id
 * and user untouched.
 */
@file:JvmName("UserPermissionsKt")

package com.renbevia.repositoriesimpl.models

import io.realm.Realm

fun UserPermissions.delete() {
    deleteFromRealm()
}

fun UserPermissions.mergeWithNetwork(networkUserPermissionsProfile: UserPermissions, realm: Realm) {
    canJoinTeamTrips = networkUserPermissionsProfile.canJoinTeamTrips
}
