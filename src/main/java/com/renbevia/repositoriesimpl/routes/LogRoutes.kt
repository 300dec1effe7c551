/*
 * Uploads a log file as one multipart part whose name embeds a filename, so the server receives it
 * as a file.
 */
package com.renbevia.repositoriesimpl.routes

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import rx.Observable


import okhttp3.RequestBody

interface LogRoutes {
    @Multipart
    @POST("/rest-api/log/multiline")
    fun uploadLogFile(@Part("logfile\"; filename=\"logfile") logFile: RequestBody): Observable<Unit>
}
