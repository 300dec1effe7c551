/*
 * Extensions that remove a stored price or copy both network fields onto it, nulls included.
 */
package com.renbevia.repositoriesimpl.models

fun IdeaDetailPrice.delete() {
    deleteFromRealm()
}

fun IdeaDetailPrice.mergeWithNetwork(networkIdeaDetailPrice: IdeaDetailPrice) {
    message = networkIdeaDetailPrice.message
    tier = networkIdeaDetailPrice.tier
}
