/*
 * Extensions that delete a stored review or overwrite each of its fields with the network review's
 * values.
 */
package com.renbevia.repositoriesimpl.models

fun IdeaDetailReview.delete() {
    deleteFromRealm()
}

fun IdeaDetailReview.mergeWithNetwork(networkIdeaDetailReview: IdeaDetailReview) {
    rating = networkIdeaDetailReview.rating
    helpfulVotes = networkIdeaDetailReview.helpfulVotes
    publishedDate = networkIdeaDetailReview.publishedDate
    // url is copied as well, although matched reviews already share it as their key.
    url = networkIdeaDetailReview.url
    username = networkIdeaDetailReview.username
    title = networkIdeaDetailReview.title
    text = networkIdeaDetailReview.text
    ratingImageUrl = networkIdeaDetailReview.ratingImageUrl
}
