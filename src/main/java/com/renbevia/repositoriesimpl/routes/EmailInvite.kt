/*
 * Identity of a person invited by email: their address plus first and last name.
 */
package com.renbevia.repositoriesimpl.routes

data class EmailInvite(
    val email: String,
    val firstName: String,
    val lastName: String
)
