/*
 * Invite status codes run from 0 to 7, and fromInt turns an integer back into a status.
 */
package com.renbevia.repositoriesimpl.models

enum class InviteStatus(val value: Int) {
    PENDING(0),
    SENT(1),
    OPENED(2),
    CLICKED(3),
    RESPONDED(4),
    BOUNCED(5),
    REGISTRATION_STARTED(6),
    ADDED(7);

    companion object {
        /**
         * first throws NoSuchElementException when no status has the given code.
         */
        fun fromInt(value: Int) : InviteStatus = values().first { it.value == value }
    }
}
