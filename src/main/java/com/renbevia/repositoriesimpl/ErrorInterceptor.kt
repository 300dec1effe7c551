/*
 * An OkHttp interceptor that watches every response for authorization failures and broadcasts them
 * without changing the response.
 */
package com.renbevia.repositoriesimpl

import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.RxBus
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Publishes every 401 and 403 answer on RxBus, where the app signs out or leaves the trip.
 */
internal class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent first; only the response code is examined afterwards.
        val response = chain.proceed(chain.request())
        if (response.code == HttpStatusCode.Unauthorized.code || response.code == HttpStatusCode.Forbidden.code) {
            // Only 401 and 403 are published; the caller still receives the response unchanged.
            RxBus.publish(RenbeviaNetworkException(HttpStatusCode(response.code)))
        }
        return response
    }
}
