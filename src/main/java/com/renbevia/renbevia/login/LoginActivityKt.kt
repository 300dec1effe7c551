/*
 * Intent extra keys for launching the login screen.
 */
package com.renbevia.renbevia.login

const val EXTRA_CREEP_LINK = "creepLink"
const val EXTRA_ACCIDENTAL_LOGOUT = "accidentalLogOut"
const val EXTRA_PRESENTATION_MODE = "presentationMode"
