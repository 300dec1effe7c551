/*
 * Holds a reassignable LoginResult callback whose default does nothing with its argument.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.servicesimpl.services.implementations.LoginResult

internal var verifyEmailScreenLoginHandler: (LoginResult) -> Unit = {
    // Ignores the login result.
}
