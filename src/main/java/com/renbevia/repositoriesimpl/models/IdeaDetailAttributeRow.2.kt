package com.renbevia.repositoriesimpl.models

/**
 * Delete
 */
fun IdeaDetailAttributeRow.delete() = deleteFromRealm()
/**
 * Merge
 */
fun IdeaDetailAttributeRow.mergeWithNetwork(networkIdeaDetailAttributeRow: IdeaDetailAttributeRow) {
    // Both fields are overwritten as they are, so a null from the network clears the local value.
    name = networkIdeaDetailAttributeRow.name
    value = networkIdeaDetailAttributeRow.value
}
