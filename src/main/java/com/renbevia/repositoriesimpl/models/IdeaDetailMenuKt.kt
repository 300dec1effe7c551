/*
 * Extensions that delete a stored menu or overwrite its url with the network value.
 */
package com.renbevia.repositoriesimpl.models

fun IdeaDetailMenu.delete() {
    deleteFromRealm()
}

fun IdeaDetailMenu.mergeWithNetwork(networkIdeaDetailMenu: IdeaDetailMenu) {
    url = networkIdeaDetailMenu.url
}
