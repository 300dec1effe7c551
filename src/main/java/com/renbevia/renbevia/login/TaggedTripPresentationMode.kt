/*
 * Read by TaggedTripLoginActivity.onCreate: TAGGEDTRIPLOGOUT starts on the logout card, anything
 * else on sign-in.
 */
package com.renbevia.renbevia.login

/**
 * How the tagged trip login opens: on sign-in, or, for a user already signed in, on the offer to
 * log out and open the trip as someone else.
 */
enum class TaggedTripPresentationMode {
    TAGGEDTRIP, TAGGEDTRIPLOGOUT
}
