package com.renbevia.renbevia.trip.common

/**
 * Passed between screens as a Serializable intent extra under EXTRA_VIEW_AS_VIEW_TYPE.
 */
enum class ViewAsViewType {
    /**
     * Used when viewing only a given list of tagged users
     */
    TAGGEDUSERS,

    /**
     * Used when viewing "viewing as"
     */
    TRIPUSERS,

    /**
     * Used by trip plans when viewing "viewing as"
     */
    CLIENTTRIPUSERS
}
