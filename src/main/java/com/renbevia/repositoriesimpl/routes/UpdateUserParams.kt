/*
 * Values sent when updating a user; imageUrl may be null.
 */
package com.renbevia.repositoriesimpl.routes

data class UpdateUserParams(
    val userId: Long,
    val fullName: String,
    val username: String,
    val imageUrl: String?)
