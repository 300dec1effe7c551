/*
 * Maps the integer status codes 1 to 5 onto named subscription states with lowercase display text.
 */
package com.renbevia.repositoriesimpl.models

enum class SubscriptionStatus(val subscriptionStatus: Int?) {
    TRIALING(1),
    ACTIVE(2),
    CANCELED(3),
    PAST_DUE(4),
    UNPAID(5);

    fun displayName(): String = when(this) {
        TRIALING -> "trial"
        ACTIVE -> "active"
        PAST_DUE -> "past due"
        CANCELED -> "canceled"
        UNPAID -> "unpaid"
    }

    companion object {
        /**
         * Built once from all the constants, so fromRaw(4) returns PAST_DUE and an unknown code
         * returns null.
         */
        private val rawToEnum = values().associateBy(SubscriptionStatus::subscriptionStatus)

        fun fromRaw(value: Int) = rawToEnum[value]
    }
}
