/*
 * Chooses the wall's toolbar title and where a successful login leads.
 */
package com.renbevia.renbevia.login

enum class AbilityWallType {
    SAVETRIP,
    CHAT
}
