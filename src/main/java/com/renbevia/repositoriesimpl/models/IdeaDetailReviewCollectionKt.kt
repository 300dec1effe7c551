/*
 * Extensions that delete a stored review collection together with its reviews, or refresh it from
 * a network copy. The merge overwrites the four scalar fields and leaves ideaDetail alone. It then
 * hands both review lists to updateOrCreateMany with a per-review merge, a url match and a delete
 * callback.
 */
package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany

import io.realm.Realm

fun IdeaDetailReviewCollection.delete() {
    // Reviews are deleted first, because once the collection is removed its list can no longer be
    // read.
    reviews?.deleteAllFromRealm()
    deleteFromRealm()
}

fun IdeaDetailReviewCollection.mergeWithNetwork(networkIdeaDetailReviewCollection: IdeaDetailReviewCollection, realm: Realm) {
    ratingImageUrl = networkIdeaDetailReviewCollection.ratingImageUrl
    numberOfReviews = networkIdeaDetailReviewCollection.numberOfReviews
    webUrl = networkIdeaDetailReviewCollection.webUrl
    reviewsSource = networkIdeaDetailReviewCollection.reviewsSource

    updateOrCreateMany(networkIdeaDetailReviewCollection.reviews, reviews, IdeaDetailReview::class,
        { db, net -> db.mergeWithNetwork(net) },
        { i1, i2 -> i1.url != null && i1.url == i2.url },
        { it.delete() }, realm)
}
