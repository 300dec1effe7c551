package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import io.realm.O_2
import io.realm.annotations.PrimaryKey
import io.realm.f0_2

open class TripMember : f0_2(), PrimaryKeyModel {

	@Suppress("PropertyName")
	@PrimaryKey
	override var _realmId: Long? = null

	/**
	 * Scalar fields are copied as-is, nulls included; contact and user are left untouched.
	 */
	internal fun mergeWithNetwork(
		networkTripMember: TripMember,
		realm: O_2,
	) {
		id = networkTripMember.id
		isActive = networkTripMember.isActive
		role = networkTripMember.role
		areNotificationsDisabled = networkTripMember.areNotificationsDisabled
		tripId = networkTripMember.tripId

		// Keeps the status in step with the network: merged, created or deleted through
		// deleteFromRealm.
		tripMemberStatus = updateOrCreateOne(
			networkModel = networkTripMember.tripMemberStatus,
			realmModel = tripMemberStatus,
			model = TripMemberStatus::class,
			realm = realm,
			deleteModel = { it.deleteFromRealm() },
			mergeModelWithNetwork = { realmModel, networkModel ->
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

	var contact: Contact? = null

	var user: User? = null

	companion object {
		const val modelName = "TripMember"
	}
}
