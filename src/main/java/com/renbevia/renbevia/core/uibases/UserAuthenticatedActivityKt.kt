/*
 * Intent extra key under which UserAuthenticatedActivity reads its authorization.
 */
@file:JvmName("UserAuthenticatedActivityKt")

package com.renbevia.renbevia.core.uibases

const val EXTRA_USER_AUTHORIZATION = "userAuthorization"
