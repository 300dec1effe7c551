/*
 * Wraps UpdateUserParams so it is serialized under a user field.
 */
package com.renbevia.repositoriesimpl.routes

class UpdateUserParamsHolder(updateUserParams: UpdateUserParams) {
    val user = updateUserParams
}
