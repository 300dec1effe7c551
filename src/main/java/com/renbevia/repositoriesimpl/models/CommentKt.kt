/*
 * Deletes a comment together with its mentions, and overwrites a stored comment with a network
 * copy inside a Realm, linking it to its parent idea or event and reconciling its mention list
 * through updateOrCreateMany.
 */
@file:JvmName("CommentKt")

package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import io.realm.Realm

/**
 * Mentions go first, since a Realm object's fields can no longer be read once it has been deleted.
 */
fun Comment.delete() {
	mentions?.deleteAllFromRealm()
	deleteFromRealm()
}

fun Comment.mergeWithNetwork(networkComment: Comment, realm: Realm) {
	id = networkComment.id
	createdByTripUserId = networkComment.createdByTripUserId
	createdOn = networkComment.createdOn
	isActive = networkComment.isActive
	ordinal = networkComment.ordinal
	parentItemId = networkComment.parentItemId
	parentItemType = networkComment.parentItemType
	text = networkComment.text
	updatedOn = networkComment.updatedOn
	// Links the parent idea or event whichever path stores the comment first, as the lists need it.
	when (parentItemType) {
		"tripIdea" -> realm.findById(TripIdea::class, parentItemId!!)?.let { tripIdea = it }
		"tripEvent" -> realm.findById(TripEvent::class, parentItemId!!)?.let { tripEvent = it }
	}
	// isRead is never copied from the network, so the local read state survives every merge, and
	// only a null is turned into false.
	isRead = isRead ?: false // It's possible to have null here

	// The comparer always returns false, so no stored mention is ever paired with a network one by
	// content.
	updateOrCreateMany(
		newItems = networkComment.mentions,
		existingItems = mentions,
		clazz = Mention::class,
		updater = { model, new -> model.mergeWithNetwork(new, realm) },
		comparer = { _, _ -> false },
		deleter = { mention -> mention.delete() },
		realm = realm
	)
}
