/*
 * Request body whose only field turns a member's notifications on or off.
 */
package com.renbevia.repositoriesimpl.routes

data class UpdateTripMemberParams(val areNotificationsDisabled: Boolean)
