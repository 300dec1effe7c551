/*
 * Holds the endpointArn returned by both push-registration calls in PushRoutes.
 */
package com.renbevia.repositoriesimpl.routes

data class PushNotificationRegistrationResponse(
    val endpointArn: String
)
