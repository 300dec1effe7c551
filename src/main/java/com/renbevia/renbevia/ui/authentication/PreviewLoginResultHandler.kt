/*
 * A single shared login-result handler that does nothing with any LoginResult it receives.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.servicesimpl.services.implementations.LoginResult

internal object PreviewLoginResultHandler : (LoginResult) -> Unit {
    override fun invoke(it: LoginResult) {}
}
