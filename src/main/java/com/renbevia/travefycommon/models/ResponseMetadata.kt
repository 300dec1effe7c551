/*
 * Carries a response's total and search total plus an optional next page.
 */
package com.renbevia.travefycommon.models

data class ResponseMetadata(
    val total: Int,
    val searchTotal: Int,
    val nextPage: Int?
)
