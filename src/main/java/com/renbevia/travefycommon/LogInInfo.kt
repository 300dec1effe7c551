package com.renbevia.travefycommon

/**
 * Holds a username and password pair.
 */
data class LogInInfo(val username: String, val password: String)
