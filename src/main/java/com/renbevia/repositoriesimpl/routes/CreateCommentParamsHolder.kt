/*
 * Wraps comment params so the JSON body nests them under "comment".
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.apiparams.CreateCommentParams

data class CreateCommentParamsHolder(
    val comment: CreateCommentParams
)
