package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

/**
 * Concatenates the new list onto the accumulated one; the accumulated data must be non-null
 * whenever the new data is non-null.
 */
internal object GetUsersMerge : (SourcedData<List<User>>, SourcedData<List<User>>) -> Unit {
    override fun invoke(data: SourcedData<List<User>>, diff: SourcedData<List<User>>) {
        // Appends the newly loaded users to the accumulated list
        if (diff.data != null) {
            data.data = (data.data!! + diff.data!!)
        }
    }
}
