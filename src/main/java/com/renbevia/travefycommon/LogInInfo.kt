/*
 * Holds a username and password as a Serializable data value.
 */
package com.renbevia.travefycommon

import java.io.Serializable

data class LogInInfo(val username: String, val password: String) : Serializable
