/*
 * Extensions for a stored rating: delete removes it from its Realm, and mergeWithNetwork
 * overwrites all five fields with the network copy.
 */
package com.renbevia.repositoriesimpl.models

fun IdeaDetailRating.delete() {
    deleteFromRealm()
}

fun IdeaDetailRating.mergeWithNetwork(networkIdeaDetailRating: IdeaDetailRating) {
    sourceString = networkIdeaDetailRating.sourceString
    rating = networkIdeaDetailRating.rating
    maxRating = networkIdeaDetailRating.maxRating
    iconPartialName = networkIdeaDetailRating.iconPartialName
    // A null network source replaces the UNKNOWN default with null.
    ideaDetailSource = networkIdeaDetailRating.ideaDetailSource
}
