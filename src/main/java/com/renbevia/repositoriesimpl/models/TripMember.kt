/*
 * Realm model for one trip member, keyed locally by _realmId apart from the network id.
 * mergeWithNetwork overwrites the scalar fields from a fetched copy and hands the nested status to
 * updateOrCreateOne, with TripMemberStatus.mergeWithNetwork as its updater.
 */
package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import io.realm.Realm
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject

open class TripMember : RealmObject(), PrimaryKeyModel {

	@Suppress("PropertyName")
	@PrimaryKey
	override var _realmId: Long? = null

	internal fun mergeWithNetwork(
		networkTripMember: TripMember,
		realm: Realm,
	) {
		id = networkTripMember.id
		isActive = networkTripMember.isActive
		role = networkTripMember.role
		areNotificationsDisabled = networkTripMember.areNotificationsDisabled
		tripId = networkTripMember.tripId

		// The deleter calls deleteFromRealm, which Realm allows only inside a write transaction,
		// so this merge needs one whenever that path runs.
		tripMemberStatus = updateOrCreateOne(
			newItem = networkTripMember.tripMemberStatus,
			existingItem = tripMemberStatus,
			clazz = TripMemberStatus::class,
			realm = realm,
			deleter = { it.deleteFromRealm() },
			updater = { realmModel, networkModel ->
				realmModel.mergeWithNetwork(networkModel)
			}
		)
	}


	var id: Long? = null
	var isActive: Boolean? = null
	var role: Short? = null
	var areNotificationsDisabled: Boolean? = null
	var tripId: Long? = null
	var tripMemberStatus: TripMemberStatus? = null

	/**
	 * mergeWithNetwork never touches contact or user, so their local values survive a merge.
	 */
	var contact: Contact? = null

	var user: User? = null

	companion object {
		const val modelName = "TripMember"
	}
}
