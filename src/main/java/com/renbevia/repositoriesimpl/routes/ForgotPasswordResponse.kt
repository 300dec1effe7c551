/*
 * Forgot-password result; both fields stay null unless the response sets them.
 */
package com.renbevia.repositoriesimpl.routes

class ForgotPasswordResponse {
    var mode: Long? = null
    var success: Boolean? = null
}
