/*
 * Deletes a stored CachedImageUrl from Realm inside a write transaction.
 */
package com.renbevia.repositoriesimpl.models

fun CachedImageUrl.delete() =
        deleteFromRealm()
