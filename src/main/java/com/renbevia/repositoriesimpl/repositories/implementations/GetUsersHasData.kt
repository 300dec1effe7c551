/*
 * Predicate that treats a sourced user list as having data whenever the list is non-null,
 * including when it is empty.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

internal object GetUsersHasData : (SourcedData<List<User>>) -> Boolean {
    override fun invoke(data: SourcedData<List<User>>): Boolean {
        return data.data != null
    }
}
