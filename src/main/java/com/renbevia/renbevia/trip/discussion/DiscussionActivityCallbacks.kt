/*
 * Launch options that the discussion screen reads from its host activity.
 */
package com.renbevia.renbevia.trip.discussion

interface DiscussionActivityCallbacks {
    fun getTripIdeaId(): Long?

    fun shouldDisplaySuccess(): Boolean
}
