/*
 * Holds the fields for creating a comment; createdOn defaults to a new Date made when each
 * instance is built, and isActive defaults to true.
 */
package com.renbevia.repositoriesimpl.models.apiparams

import java.util.Date

data class CreateCommentParams(
    val createdByTripUserId: Long,
    val parentItemId: Long,
    val parentItemType: String,
    val text: String,
    val createdOn: Date = Date(),
    val isActive: Boolean = true
)
