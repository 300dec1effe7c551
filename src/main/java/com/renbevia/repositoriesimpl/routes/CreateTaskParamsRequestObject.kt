/*
 * Wraps task params so the JSON body nests them under "task".
 */
package com.renbevia.repositoriesimpl.routes

data class CreateTaskParamsRequestObject(
    val task: CreateTaskRequestParams
)
