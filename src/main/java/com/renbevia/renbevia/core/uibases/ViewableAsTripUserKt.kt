/*
 * Intent extra key for the trip user id a screen views as.
 */
@file:JvmName("ViewableAsTripUserKt")

package com.renbevia.renbevia.core.uibases

const val EXTRA_VIEWING_AS_TRIP_USER_ID = "viewingAsTripUserId"
