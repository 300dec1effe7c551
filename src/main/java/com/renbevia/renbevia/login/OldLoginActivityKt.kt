/*
 * String keys for intent extras passed to and read by the login activity.
 */
package com.renbevia.renbevia.login

const val EXTRA_PRESENTATION_MODE = "presentationMode"
const val EXTRA_CREEP_LINK = "creepLink"
const val EXTRA_ACCIDENTAL_LOGOUT = "accidentalLogOut"
