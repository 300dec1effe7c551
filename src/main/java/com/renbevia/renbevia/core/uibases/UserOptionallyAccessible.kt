package com.renbevia.renbevia.core.uibases

/**
 * Usable when the UI might be used before a user is logged in. For when an extending class can be used
 * both before or not before there is a user.
 */
interface UserOptionallyAccessible : UserOptionallyAuthorized {
    /**
     * Null when there is no authorization, i.e. no user yet.
     */
    fun getUserId(): Long? = userAuthorization?.userId

    /**
     * No-op by default; implementers decide whether a user id can be stored.
     */
    fun setUserId(userId: Long?) {}
}
