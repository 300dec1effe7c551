/*
 * On any throwable, resets the HTTP client token and the logging user id to null.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.travefycommon.RenbeviaLog

internal object FinishLoginClearSession : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        HttpClient.setToken(null)
        RenbeviaLog.userId = null
    }
}
