/*
 * Realm model for a trip member's invite and seen state, keyed locally by _realmId, refreshed from
 * network copies by mergeWithNetwork.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import java.util.Date

open class TripMemberStatus : RealmObject(), PrimaryKeyModel {

	@Suppress("PropertyName")
	@PrimaryKey
	override var _realmId: Long? = null

	/**
	 * Copies every field except _realmId, so the local primary key stays fixed while network
	 * values replace the rest.
	 */
	internal fun mergeWithNetwork(
		networkTripMemberStatus: TripMemberStatus,
	) {
		id = networkTripMemberStatus.id
		inviteStatus = networkTripMemberStatus.inviteStatus
		devicesSeenOn = networkTripMemberStatus.devicesSeenOn
		invitedOn = networkTripMemberStatus.invitedOn
		lastSeenCommentId = networkTripMemberStatus.lastSeenCommentId
	}

	var id: Long? = null
	var inviteStatus: Short? = null
	var devicesSeenOn: Short? = null
	var invitedOn: Date? = null
	var lastSeenCommentId: Long? = null

	companion object {
		const val modelName = "TripMemberStatus"
	}
}
