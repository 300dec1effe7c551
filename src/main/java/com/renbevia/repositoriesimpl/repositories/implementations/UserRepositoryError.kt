/*
 * Throwable that carries a UserRepositoryErrorReason code for callers to inspect.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

class UserRepositoryError(val reasonCode: UserRepositoryErrorReason) : Throwable()
