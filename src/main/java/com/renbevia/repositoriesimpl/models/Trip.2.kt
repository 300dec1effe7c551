package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.hasChat
import io.realm.O_2

/**
 * Days and users are cleared before the trip itself is deleted, while those links can still be
 * read.
 */
fun Trip.delete() {
	tripDays?.k()
	tripUsers?.k()
	deleteFromRealm()
}

val Trip.imageUrlOrDefault: String
	get() {
		return if (logoUrl.isNullOrBlank()) {
			"https://images.example/Content/app/images/Trip-image.jpg"
		} else {
			logoUrl!!
		}
	}

/**
 * Chat needs the flavor to allow it and the IS_CHAT_DISABLED bit cleared; `and` binds looser than
 * `==`, so this reads tripFeatures and (value == 0).
 */
fun Trip.hasChat() = appFlavor.hasChat && tripFeatures and TripFeatures.IS_CHAT_DISABLED.value == 0

/**
 * Private events are on only when the IS_PRIVATE_EVENTS bit is set in tripFeatures.
 */
fun Trip.eventsArePrivate() = tripFeatures and TripFeatures.IS_PRIVATE_EVENTS.value == TripFeatures.IS_PRIVATE_EVENTS.value

fun Trip.hasTags(): Boolean {
	// True when at least one day has a non-empty tripUserIds; null days or null id lists count as
	// untagged.
	return tripDays?.any { it.tripUserIds?.toList()?.size ?: 0 > 0 } ?: false
}

fun Trip.hasTaggedPrivateEvents(): Boolean {
	return hasTags() && eventsArePrivate()
}


fun Trip.mergeWithNetwork(
	networkTrip: Trip,
	realm: O_2,
) {
	id = networkTrip.id
	hostId = networkTrip.hostId
	name = networkTrip.name
	openInviteCode = networkTrip.openInviteCode
	tripConfigurationId = networkTrip.tripConfigurationId
	brandLogoUrl = networkTrip.brandLogoUrl
	logoUrl = networkTrip.logoUrl
	brandStyleSheetUrl = networkTrip.brandStyleSheetUrl
	active = networkTrip.active
	canceled = networkTrip.canceled
	openInvite = networkTrip.openInvite
	guest = networkTrip.guest
	pro = networkTrip.pro
	verificationKey = networkTrip.verificationKey
	createdOn = networkTrip.createdOn
	selectedOn = networkTrip.selectedOn
	dateStart = networkTrip.dateStart
	dateEnd = networkTrip.dateEnd
	publishingStatus = networkTrip.publishingStatus
	tripFeatures = networkTrip.tripFeatures
	hasOfflineAccess = networkTrip.hasOfflineAccess
	inviteMessage = networkTrip.inviteMessage
	secondaryLogoUrl = networkTrip.secondaryLogoUrl
	timeFormat = networkTrip.timeFormat
	editUrlPath = networkTrip.editUrlPath

	// Returns the managed profile to keep; a null network profile leads to deleteModel on the
	// existing one.
	agentDisplayProfile = updateOrCreateOne(
		networkModel = networkTrip.agentDisplayProfile,
		realmModel = agentDisplayProfile,
		model = AgentDisplayProfile::class,
		realm = realm,
		deleteModel = { it.delete() },
		mergeModelWithNetwork = { realmModel, networkModel ->
			realmModel.mergeWithNetwork(networkModel, realm)
		}
	)

	// Users are matched by id, and both ids must be non-null or the comparison throws.
	updateOrCreateMany(
		networkModels = networkTrip.tripUsers,
		realmModels = tripUsers,
		model = TripUser::class,
		realm = realm,
		isEqual = { realmModel, networkModel ->
			realmModel.id!! == networkModel.id!!
		},
		mergeModelWithNetwork = { realmModel, networkModel ->
			realmModel.mergeWithNetwork(networkModel, realm)
		},
		deleteModel = {
			it.delete()
		}
	)
}
