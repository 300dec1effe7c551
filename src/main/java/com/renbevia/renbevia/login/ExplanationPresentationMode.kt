/*
 * Lists the three modes that decide ExplanationActivity's texts and button action.
 */
package com.renbevia.renbevia.login

enum class ExplanationPresentationMode {
    NEEDSAUTHENTICATION, JOIN, LOGOUT
}
