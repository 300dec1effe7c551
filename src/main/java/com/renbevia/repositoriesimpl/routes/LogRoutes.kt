package com.renbevia.repositoriesimpl.routes

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import h9.e_2

import o8.J_2

import okhttp3.D_2

interface LogRoutes {
    /**
     * The quotes in the part name inject a filename into the Content-Disposition header, so the
     * server receives the part as a file named logfile.
     */
    @Multipart
    @POST("/rest-api/log/multiline")
    fun uploadLogFile(@Part("logfile\"; filename=\"logfile") logFile: D_2): e_2<J_2>
}
