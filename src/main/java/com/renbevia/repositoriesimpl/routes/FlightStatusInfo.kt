/*
 * Pairs a flight update id with a numeric display status and maps that number to a Status, which
 * supplies the colour, label and visibility used to show it. Status is found by its position in
 * the enum, so the integer must match an ordinal.
 */
package com.renbevia.repositoriesimpl.routes

import android.graphics.Color

class FlightStatusInfo(val id: String, val flightUpdateDisplayStatus: Int) {
    /**
     * Indexes Status.values() by position, so 3 gives DELAYED; any number outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    val status: Status
        get() = Status.values()[flightUpdateDisplayStatus]

    enum class ProviderStatus(val value: Int) {
        ACTIVE(0),
        CANCELLED(1),
        DIVERTED(2),
        DATA_SOURCE_NEEDED(3),
        LANDED(4),
        NOT_OPERATIONAL(5),
        REDIRECTED(6),
        SCHEDULED(7),
        UNKNOWN(8)
    }

    /**
     * Each value equals the constant's ordinal, which status relies on; reordering or inserting
     * constants changes what every stored integer means.
     */
    enum class Status(val value: Int) {
        NONE(0),
        ON_TIME(1),
        CANCELLED(2),
        DELAYED(3),
        ALERT(4),
        OFFLINE(5);

        /**
         * CANCELLED and ALERT share one colour, NONE, ON_TIME and OFFLINE share another, and
         * DELAYED has its own.
         */
        fun getColor(): Int {
            return when (this) {
                NONE -> {
                    Color.rgb(22, 211, 133)
                }
                ON_TIME -> {
                    Color.rgb(22, 211, 133)
                }
                CANCELLED -> {
                    Color.rgb(211, 22, 22)
                }
                DELAYED -> {
                    Color.rgb(211, 209, 22)
                }
                ALERT -> {
                    Color.rgb(211, 22, 22)
                }
                OFFLINE -> {
                    Color.rgb(22, 211, 133)
                }
            }
        }

        fun getDescription(): String {
            return when (this) {
                NONE -> {
                    "NONE"
                }
                ON_TIME -> {
                    "ON TIME"
                }
                CANCELLED -> {
                    "CANCELLED"
                }
                DELAYED -> {
                    "DELAYED"
                }
                ALERT -> {
                    "ALERT"
                }
                // OFFLINE is labelled AUTO-UPDATE rather than by its own name.
                OFFLINE -> {
                    "AUTO-UPDATE"
                }
            }
        }

        /**
         * Hidden only for NONE and OFFLINE; every other status is shown.
         */
        val shouldBeVisible: Boolean
            get() {
                return when (this) {
                    NONE -> {
                        false
                    }
                    ON_TIME -> {
                        true
                    }
                    CANCELLED -> {
                        true
                    }
                    DELAYED -> {
                        true
                    }
                    ALERT -> {
                        true
                    }
                    OFFLINE -> {
                        false
                    }
                }
            }
    }
}
