/*
 * Wraps an integer HTTP status and names five 4xx codes as shared constants; any other code is
 * built directly from its number, as in HttpStatusCode(500).
 */
package com.renbevia.travefycommon

/**
 * An HTTP status code; equal codes compare equal, so the named ones below work in `when`.
 */
data class HttpStatusCode(val code: Int) {
    companion object {
        val BadRequest = HttpStatusCode(400)
        val Unauthorized = HttpStatusCode(401)
        val Forbidden = HttpStatusCode(403)
        val NotFound = HttpStatusCode(404)
        val MethodNotAllowed = HttpStatusCode(405)
    }
}
