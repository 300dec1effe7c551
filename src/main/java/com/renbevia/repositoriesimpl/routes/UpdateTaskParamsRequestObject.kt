/*
 * Wraps the task fields under a single task property for the update request body.
 */
package com.renbevia.repositoriesimpl.routes

data class UpdateTaskParamsRequestObject(
    val task: UpdateTaskRequestParams
)
