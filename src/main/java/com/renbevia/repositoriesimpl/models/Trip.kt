package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import com.renbevia.travefycommon.extensions.TimeFormat

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date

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
    @ServerProperty
    open var publishingStatus: Int = PublishingStatus.PUBLISHED.value
    @ServerProperty
    open var editUrlPath: String? = null
    @ServerProperty
    @SerializedName("inviteMessageHtml")
    open var inviteMessage: String? = null
    @ServerProperty
    open var selectedOn: Date? = null
    open var keepDownloaded: Boolean = false

    open var isAssignableToTripMember: Boolean = false

    open var tripUsers: RealmList<TripUser>? = null
    open var tripDays: RealmList<TripDay>? = null
    @ServerProperty
    open var tripReport: TripReport? = null

    @ServerProperty(ServerPropertyName.Agent)
    open var agentDisplayProfile: AgentDisplayProfile? = null
}
