/*
 * Holds the extra key used both to build and to read ExplanationActivity's intent.
 */
package com.renbevia.renbevia.login

const val EXTRA_EXPLANATION_PRESENTATIONMODE = "explanationPresentationMode"
