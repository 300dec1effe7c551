/*
 * Throwable whose only payload is the reason authentication failed.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

class AuthenticationError(val reasonCode: AuthenticationErrorReason) : Throwable()
