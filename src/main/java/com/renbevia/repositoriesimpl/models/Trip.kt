/*
 * Stores a trip and its related records in Realm, and refreshes a stored trip from a trip received
 * over the network. mergeWithNetwork copies the scalar fields across, then passes the agent
 * profile to updateOrCreateOne and the trip users to updateOrCreateMany, using the merge and
 * delete extensions of those models. Feature checks read bits from tripFeatures, and the tag
 * checks scan the days' tripUserIds arrays. Trip.delete removes the linked days and users before
 * the trip row itself.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import com.renbevia.travefycommon.extensions.TimeFormat

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.hasChat
import io.realm.Realm

/**
 * Realm model keyed by _realmId. mergeWithNetwork never writes keepDownloaded,
 * isAssignableToTripMember, tripDays or tripReport, so their stored values survive a merge.
 */
open class Trip : RealmObject(), PrimaryKeyModel {

    companion object {
        const val modelName = "Trip"
    }

    @ServerProperty
    @PrimaryKey
    open override var _realmId: Long? = null

    /**
     * System Attributes
     */
    @ServerProperty(ServerPropertyName.Id)
    open var id: Long? = null

    @ServerProperty
    open var guest: Boolean? = null
    @ServerProperty
    open var active: Boolean? = null

    @ServerProperty
    open var canceled: Boolean? = null
    @ServerProperty
    open var createdOn: Date? = null
    @ServerProperty(ServerPropertyName.HostId)
    open var hostId: Long? = null
    @Required
    @ServerProperty
    open var name: String? = null
    @ServerProperty
    open var openInvite: Boolean? = null
    @ServerProperty
    open var openInviteCode: String? = null

    @ServerProperty
    open var verificationKey: Long? = null
    @ServerProperty
    open var pro: Boolean? = null

    /**
     * Display Features
     */
    @Required
    @ServerProperty
    open var tripKey: String? = null
    @ServerProperty
    open var dateStart: Date? = null
    @ServerProperty
    open var dateEnd: Date? = null
    /**
     * Holds the raw value of a TimeFormat entry, not the enum itself; new trips start at
     * DEVICE_SETTINGS.
     */
    @ServerProperty
    open var timeFormat: Int = TimeFormat.DEVICE_SETTINGS.value

    open var logoUrl: String? = null

    /**
     * Trip Configuration
     */
    @ServerProperty
    open var tripFeatures: Int = 0
    @ServerProperty
    open var tripConfigurationId: String? = null

    /**
     * Brand Attributes
     */
    @ServerProperty
    open var brandLogoUrl: String? = null

    @ServerProperty
    open var secondaryLogoUrl: String? = null

    @ServerProperty
    open var brandStyleSheetUrl: String? = null

    /**
     * Access / Membership
     */
    @ServerProperty
    open var hasOfflineAccess: Boolean? = null
    /**
     * Holds the raw value of a PublishingStatus entry and defaults to PUBLISHED.
     */
    @ServerProperty
    open var publishingStatus: Int = PublishingStatus.PUBLISHED.value
    @ServerProperty
    open var editUrlPath: String? = null
    /**
     * Gson fills this field from the JSON key inviteMessageHtml.
     */
    @ServerProperty
    @SerializedName("inviteMessageHtml")
    open var inviteMessage: String? = null
    @ServerProperty
    open var selectedOn: Date? = null
    /**
     * Local-only flag that network merges leave untouched.
     */
    open var keepDownloaded: Boolean = false

    open var isAssignableToTripMember: Boolean = false

    /**
     * Reconciled by id against the network list in mergeWithNetwork.
     */
    open var tripUsers: RealmList<TripUser>? = null
    /**
     * Not merged in this file; the tag checks read it, and Trip.delete clears it.
     */
    open var tripDays: RealmList<TripDay>? = null
    @ServerProperty
    open var tripReport: TripReport? = null

    /**
     * Replaced or deleted through updateOrCreateOne during a merge.
     */
    @ServerProperty(ServerPropertyName.Agent)
    open var agentDisplayProfile: AgentDisplayProfile? = null
}

/**
 * Days and users are cleared before the trip itself is deleted, while those links can still be
 * read.
 */
fun Trip.delete() {
	tripDays?.deleteAllFromRealm()
	tripUsers?.deleteAllFromRealm()
	deleteFromRealm()
}

val Trip.imageUrlOrDefault: String
	get() {
		// Blank strings count as missing, so "" or "  " also falls back to the default image.
		return if (logoUrl.isNullOrBlank()) {
			"https://images.example/Content/app/images/Trip-image.jpg"
		} else {
			// The isNullOrBlank check above rules out null on this branch.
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

/**
 * Both conditions must hold; a trip with the private-events bit set but no day with user ids
 * returns false.
 */
fun Trip.hasTaggedPrivateEvents(): Boolean {
	return hasTags() && eventsArePrivate()
}


/**
 * Must run with realm in a write transaction, because it writes to this managed object and creates
 * or deletes related rows.
 */
fun Trip.mergeWithNetwork(
	networkTrip: Trip,
	realm: Realm,
) {
	// Each plain field is overwritten unconditionally, so a null in networkTrip clears the stored
	// value instead of keeping it.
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
	// The whole bit set is replaced, so hasChat and eventsArePrivate reflect the network value
	// right after the merge.
	tripFeatures = networkTrip.tripFeatures
	hasOfflineAccess = networkTrip.hasOfflineAccess
	inviteMessage = networkTrip.inviteMessage
	secondaryLogoUrl = networkTrip.secondaryLogoUrl
	timeFormat = networkTrip.timeFormat
	editUrlPath = networkTrip.editUrlPath

	// Returns the managed profile to keep; a null network profile leads to deleteModel on the
	// existing one.
	agentDisplayProfile = updateOrCreateOne(
		newItem = networkTrip.agentDisplayProfile,
		existingItem = agentDisplayProfile,
		clazz = AgentDisplayProfile::class,
		realm = realm,
		deleter = { it.delete() },
		updater = { realmModel, networkModel ->
			realmModel.mergeWithNetwork(networkModel, realm)
		}
	)

	// Users are matched by id, and both ids must be non-null or the comparison throws.
	updateOrCreateMany(
		newItems = networkTrip.tripUsers,
		existingItems = tripUsers,
		clazz = TripUser::class,
		realm = realm,
		comparer = { realmModel, networkModel ->
			realmModel.id!! == networkModel.id!!
		},
		updater = { realmModel, networkModel ->
			realmModel.mergeWithNetwork(networkModel, realm)
		},
		deleter = {
			it.delete()
		}
	)
}
