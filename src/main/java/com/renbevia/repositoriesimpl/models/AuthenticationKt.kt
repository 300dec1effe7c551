/*
 * Removes a stored Authentication from Realm inside a write transaction.
 */
package com.renbevia.repositoriesimpl.models

fun Authentication.delete() =
        deleteFromRealm()
