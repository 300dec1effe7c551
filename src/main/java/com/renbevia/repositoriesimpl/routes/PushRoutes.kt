/*
 * Declares the Retrofit endpoints that register and unregister a device token for push
 * notifications, both on the same registration path. Each call returns an RxJava Observable that
 * carries the registration response.
 */
package com.renbevia.repositoriesimpl.routes

import rx.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PushRoutes {

    @FormUrlEncoded
    @POST("/mobile-api/v1/push-notifications/registration")
    fun registerToken(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Field("deviceToken") deviceToken: String
    ): Observable<PushNotificationRegistrationResponse>

    /**
     * Unlike registration, this call sends no auth headers and passes the token as a URL query
     * parameter.
     */
    @DELETE("/mobile-api/v1/push-notifications/registration")
    fun unregisterToken(@Query("deviceToken") deviceToken: String): Observable<PushNotificationRegistrationResponse>

}
