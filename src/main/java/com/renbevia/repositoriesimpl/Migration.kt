package com.renbevia.repositoriesimpl

import com.renbevia.travefycommon.RenbeviaLog
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import java.util.Date

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class Migration : RealmMigration {


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - create Comment table and add relationships
     * - add hasOfflineAccess field to Trip table
     *
     */
    private fun migrateToVersion1(realmSchema: RealmSchema) {
        // Add database additions from Version 1 Description here (add new class, add a new field, delete a class)
        realmSchema.create("Comment")
                .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("createdByTripUserId", Long::class.java)
                .setNullable("createdByTripUserId", true)
                .addField("createdOn", Date::class.java)
                .addField("isActive", Boolean::class.java)
                .setNullable("isActive", true)
                .addField("ordinal", Long::class.java)
                .setNullable("ordinal", true)
                .addField("parentItemId", Long::class.java)
                .setNullable("parentItemId", true)
                .addField("parentItemType", String::class.java)
                .addField("text", String::class.java)
                .addField("updatedOn", Date::class.java)
                .addRealmObjectField("tripUser", realmSchema.get("TripUser")!!)


        // Mention is created before Comment.mentions below, because a list field needs an existing
        // target schema. Its indicies field is renamed to indices in version 4.
        realmSchema.create("Mention")
                .addField("linkId", String::class.java)
                .addField("text", String::class.java)
                .addField("type", String::class.java)
                .addRealmObjectField("indicies", realmSchema.get("RealmIntArray")!!)


        // Comment is fetched again here because Mention did not exist when Comment was created
        // above.
        realmSchema.get("Comment")!!
                .addRealmListField("mentions", realmSchema.get("Mention")!!)

        realmSchema.get("TripUser")!!
                .addRealmListField("comments", realmSchema.get("Comment")!!)

        // javaObjectType gives a nullable Boolean. Fields added with Boolean::class.java are
        // primitive, non-null, and existing rows read false.
        realmSchema.get("Trip")!!
                .addField("hasOfflineAccess", Boolean::class.javaObjectType)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - add currentTripUserIsCollaborator, currentTripUserIsTravelAdvisor, and hostId to TripReport table
     * - delete global idea table
     *
     */
    private fun migrateToVersion10(realmSchema: RealmSchema) {
        // Two primitive booleans are added, so existing reports get false. hostId is a nullable
        // Long and starts as null.
        realmSchema.get("TripReport")!!
                .addField("currentTripUserIsCollaborator", Boolean::class.java)
                .addField("currentTripUserIsTravelAdvisor", Boolean::class.java)
                .addField("hostId", Long::class.javaObjectType)

        // This relies on GlobalIdea having no remaining links from other classes, which version 2
        // kept as a separate keyed class.
        realmSchema.remove("GlobalIdea")
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - add attachment url string to ideas
     *
     */
    private fun migrateToVersion11(realmSchema: RealmSchema) {
        realmSchema.get("TripIdea")!!.addField("attachmentUrl", String::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add display email and company name string to agent profile
     *
     */
    private fun migrateToVersion12(realmSchema: RealmSchema) {
        // Both added strings start empty for existing rows. This class is renamed to
        // SubscriptionProfile in version 16.
        realmSchema.get("AgentProfile")!!

                .addField("displayEmail", String::class.java)

                .addField("companyName", String::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add hasPassword boolean to User table
     * - Add mobile app flag to TripReport
     *
     */
    private fun migrateToVersion13(realmSchema: RealmSchema) {
        // This is a primitive boolean, so existing Authentication rows read false.
        realmSchema.get("Authentication")!!

                .addField("authenticatedWithInviteCodeOnly", Boolean::class.java)

        realmSchema.get("User")!!.addField("hasPassword", Boolean::class.javaObjectType)

        realmSchema.get("TripReport")!!.addField("hasAgentWithMobileApps", Boolean::class.java)

        // CachedImageUrl is created with no primary key.
        realmSchema.create("CachedImageUrl")
                .addField("url", String::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Move phone from IdeaDetail to TripIdea as a string
     * - Create TripEventImage entity to hold images on TripEvents
     *
     */
    private fun migrateToVersion14(realmSchema: RealmSchema) {
        // The phone value is removed here and added to TripIdea as a new, empty field. Old
        // IdeaDetail phone values are not carried over.
        realmSchema.get("IdeaDetail")!!
                .removeField("phone")

        realmSchema.get("TripIdea")!!
                .addField("phone", String::class.java)

        // TripEventImage must exist before TripEvent.images can reference it. imageUrl is forced
        // non-nullable, so rows created later need a value for it.
        realmSchema.create("TripEventImage")
                .addField("imageUrl", String::class.java)
                .setNullable("imageUrl", false)
                .addField("imageThumbnailUrl", String::class.java)
                .addRealmObjectField("tripEvent", realmSchema.get("TripEvent")!!)
        // This back-reference is added only after TripEventImage exists, because addRealmListField
        // needs the target schema.
        realmSchema.get("TripEvent")!!
                .addRealmListField("images", realmSchema.get("TripEventImage")!!)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add order to RealmTripEventImage
     *
     */
    private fun migrateToVersion15(realmSchema: RealmSchema) {
        // This is a primitive int, so existing images get order 0.
        realmSchema.get("TripEventImage")!!
                .addField("order", Int::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add RealmAgentDisplayProfile entity and refactor Trip schema accordingly
     * - Rename AgentProfile entity to SubscriptionProfile
     * - Add SubscriptionProfile to User entity and modify User properties accordingly
     *
     */
    private fun migrateToVersion16(realmSchema: RealmSchema) {

        // This follows the version 2 key layout: _realmId is the primary key and id is only
        // indexed.
        realmSchema.create("AgentDisplayProfile")
                .addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("id", Long::class.java, FieldAttribute.INDEXED)
                .addField("title", String::class.java)
                .addField("phone", String::class.java)
                .addField("url", String::class.java)
                .addField("companyLogo", String::class.java)
                .addField("companyName", String::class.java)
                .addField("displayEmail", String::class.java)
                .addField("photoUrl", String::class.java)
                .addRealmObjectField("trip", realmSchema.get("Trip")!!)

        // The link to AgentDisplayProfile can only be added after that class has been created just
        // above.
        realmSchema.get("Trip")!!
                .addRealmObjectField("agentDisplayProfile", realmSchema.get("AgentDisplayProfile")!!)
                .addField("secondaryLogoUrl", String::class.java)

        // The rename comes before the get("SubscriptionProfile") call below, which would return
        // null and fail on !! if the order were reversed.
        realmSchema.rename("AgentProfile", "SubscriptionProfile")

        // The display fields removed here were added fresh to AgentDisplayProfile above. Their
        // values are not copied, so existing agent display data is dropped.
        realmSchema.get("SubscriptionProfile")!!
                .addRealmObjectField("user", realmSchema.get("User")!!)
                .removeField("title")
                .removeField("phone")
                .removeField("url")
                .removeField("companyLogo")
                .removeField("companyName")
                .removeField("displayEmail")

        // Only the field name changes. The link still points at the renamed class, so existing
        // references are kept.
        realmSchema.get("User")!!
                .renameField("agentProfile", "subscriptionProfile")

    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add a Type field to TripDay as an enum integer
     *
     */
    private fun migrateToVersion17(realmSchema: RealmSchema) {
        // This is a primitive int, so existing days read type 0.
        realmSchema.get("TripDay")!!
                .addField("type", Int::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add RealmTripIdeaImage entity and create relationship from TripIdea entity
     *
     */
    private fun migrateToVersion18(realmSchema: RealmSchema) {

        // TripIdeaImage has no primary key and must be created before the TripIdea.images list
        // that points at it.
        realmSchema.create("TripIdeaImage")
                .addField("imageUrl", String::class.java)
                .addField("imageThumbnailUrl", String::class.java)
                .addField("attribution", String::class.java)
                .addRealmObjectField("tripIdea", realmSchema.get("TripIdea")!!)

        realmSchema.get("TripIdea")!!
                .addRealmListField("images", realmSchema.get("TripIdeaImage")!!)

    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add flightUpdateInfo field to TripEvent table
     *
     */
    private fun migrateToVersion19(realmSchema: RealmSchema) {
        // flightUpdateIsSynced is primitive, so existing events read false.
        realmSchema.get("TripEvent")!!
                .addField("flightUpdateInfo", String::class.java)
                .addField("flightUpdateIsSynced", Boolean::class.java)

    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Move the primary key of every table keyed by id to a new _realmId field
     * - Key GlobalIdea by _realmId with an indexed id
     *
     */
    private fun migrateToVersion2(realmSchema: RealmSchema) {
        // Every class that has a primary key and an "id" field is rekeyed, not only a named list.
        // A class created later with the same shape is not covered here and must declare _realmId
        // itself.
        realmSchema.all.forEach { realm ->
            if(realm.hasPrimaryKey() && realm.hasField("id")) {
                // The old key has to be dropped before _realmId can become the primary key,
                // because a class holds only one. The transform copies each row's id into _realmId
                // before addPrimaryKey runs. Since id was the previous primary key, the copied
                // values are already unique and addPrimaryKey does not meet duplicates.
                realm.removePrimaryKey()
                        .addField("_realmId", Long::class.java)
                        .transform { obj -> obj.set("_realmId", obj.get("id"))}
                        .addIndex("_realmId")
                        .addPrimaryKey("_realmId")
            }
        }

        // This relies on GlobalIdea not matching the loop above, because addField is given "id"
        // and "_realmId" as new fields here. If either field already existed, the add calls would
        // fail. Existing rows are not transformed, so their new id and _realmId start at the type
        // default.
        realmSchema.get("GlobalIdea")!!
                .removePrimaryKey()
                .setNullable("globalIdeaId", true)
                .addField("id", Long::class.java, FieldAttribute.INDEXED)
                .addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add timeFormat field to Trip table
     *
     */
    private fun migrateToVersion20(realmSchema: RealmSchema) {
        // This is a primitive int, so existing trips read 0.
        realmSchema.get("Trip")!!
                .addField("timeFormat", Int::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add startTimeZoneIdHint for TripEvent
     *
     */
    private fun migrateToVersion21(realmSchema: RealmSchema) {
        realmSchema.get("TripEvent")!!
                .addField("startTimeZoneIdHint", String::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add keepDownloaded field
     *
     */
    private fun migrateToVersion22(realmSchema: RealmSchema) {
        // This is a primitive boolean, so existing trips read false.
        realmSchema.get("Trip")!!
                .addField("keepDownloaded", Boolean::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add tripKey and shareableTripUrl fields to Trip table
     *
     */
    private fun migrateToVersion23(realmSchema: RealmSchema) {
        realmSchema.get("Trip")!!
                .addField("tripKey", String::class.java)
                .addField("shareableTripUrl", String::class.java)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Move shareableUrl field from Trip table to TripReport
     *
     */
    private fun migrateToVersion24(realmSchema: RealmSchema) {
        // The new TripReport field starts empty and Trip's column is then dropped. Existing
        // shareableTripUrl values are not moved across.
        realmSchema.get("TripReport")!!
                .addField("shareableTripUrl", String::class.java)

        realmSchema.get("Trip")!!
                .removeField("shareableTripUrl")
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add UserPermissions table with relation to User
     *
     */
    private fun migrateToVersion25(realmSchema: RealmSchema) {
        // The key layout matches version 2, with _realmId as the primary key and id indexed.
        // canJoinTeamTrips starts primitive here and is made nullable in version 26.
        realmSchema.create("UserPermissions")
                .addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("id", Long::class.java, FieldAttribute.INDEXED)
                .addField("canJoinTeamTrips", Boolean::class.java)
                .addRealmObjectField("user", realmSchema.get("User")!!)

        // This is the back link from User, added after UserPermissions exists.
        realmSchema.get("User")!!
                .addRealmObjectField("permissions", realmSchema.get("UserPermissions")!!)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Make field for canJoinTeamTrips to be nullable
     *
     */
    private fun migrateToVersion26(realmSchema: RealmSchema) {
        // Changing to a nullable Boolean is done through a temporary boxed field. The old value is
        // copied in by transform before the primitive field is removed, otherwise the data would
        // be gone by the time it is read. The rename comes last because the original name is only
        // free after removeField.
        realmSchema.get("UserPermissions")!!
                .addField("canJoinTeamTripsTemp", Boolean::class.javaObjectType)
                .transform { obj -> obj.setBoolean("canJoinTeamTripsTemp", obj.getBoolean("canJoinTeamTrips")) }
                .removeField("canJoinTeamTrips")
                .renameField("canJoinTeamTripsTemp", "canJoinTeamTrips")
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add isVideo field to TripEventImage table
     *
     */
    private fun migrateToVersion27(realmSchema: RealmSchema) {
        // This is a primitive boolean, so existing images read false.
        realmSchema.get("TripEventImage")!!
                .addField("isVideo", Boolean::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add isAssignableToTripMember, iconColor and iconInitials fields to Trip table
     *
     */
    private fun migrateToVersion28(realmSchema: RealmSchema) {
        // Trip is fetched twice, and both chains apply to the same schema object.
        realmSchema.get("Trip")!!
                .addField("isAssignableToTripMember", Boolean::class.java)
        realmSchema.get("Trip")!!
                .addField("iconColor", String::class.java)
                .addField("iconInitials", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Move iconColor and iconInitials fields from Trip table to User profile
     *
     */
    private fun migrateToVersion29(realmSchema: RealmSchema) {
        // iconColor and iconInitials were added to Trip in version 28 and are removed here without
        // copying. User gets new empty fields.
        realmSchema.get("Trip")!!
                .removeField("iconColor")
                .removeField("iconInitials")
        realmSchema.get("User")!!
                .addField("iconColor", String::class.java)
                .addField("iconInitials", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add isCanceled field to TripReport table
     *
     */
    private fun migrateToVersion3(realmSchema: RealmSchema) {
        realmSchema.get("TripReport")!!
                .addField("isCanceled", Boolean::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add hasSelectedPlan field to SubscriptionProfile table
     *
     */
    private fun migrateToVersion30(realmSchema: RealmSchema) {
        realmSchema.get("SubscriptionProfile")!!
                .addField("hasSelectedPlan", Boolean::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add intercomIdentityVerificationHash field to User table
     *
     */
    private fun migrateToVersion31(realmSchema: RealmSchema) {
        realmSchema.get("User")!!
                .addField("intercomIdentityVerificationHash", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add reservationDescription field to TripEvent table
     *
     */
    private fun migrateToVersion32(realmSchema: RealmSchema) {
        realmSchema.get("TripEvent")!!
                .addField("reservationDescription", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add areNotificationsDisabled field to TripUser table
     *
     */
    private fun migrateToVersion33(realmSchema: RealmSchema) {
        realmSchema.get("TripUser")!!
                .addField("areNotificationsDisabled", Boolean::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add relationships from Comment to RealmTripEvent and RealmTripIdea
     *
     */
    private fun migrateToVersion34(realmSchema: RealmSchema) {
        // Both targets must already be in the schema, or the !! throws.
        realmSchema.get("Comment")!!
                .addRealmObjectField("tripEvent", realmSchema.get("TripEvent")!!)
                .addRealmObjectField("tripIdea", realmSchema.get("TripIdea")!!)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  - Remove lastActivityFeedEventId from TripReport table
     *  - Remove activityFeedEvents relationship from Trip entity
     *  - Remove activityFeedEventId from TripUser table
     *  - Remove ActivityFeedEvent table
     */
    private fun migrateToVersion35(realmSchema: RealmSchema) {
        // Every field and link that points at ActivityFeedEvent is removed before the class
        // itself. Trip.activityFeedEvents references that class, so it has to go first.
        realmSchema.get("TripReport")!!
                .removeField("lastActivityFeedEventId")
        realmSchema.get("Trip")!!
                .removeField("activityFeedEvents")
        realmSchema.get("TripUser")!!
                .removeField("activityFeedEventId")
        realmSchema.remove("ActivityFeedEvent")
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add editUrlPath field to Trip table
     *
     */
    private fun migrateToVersion36(realmSchema: RealmSchema) {
        realmSchema.get("Trip")!!
            .addField("editUrlPath", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Create/event: RealmStorage<Task>(),
     *  Create/event: RealmStorage<ContactAttribute>(),
     *  Create/event: RealmStorage<Contact>(),
     *  Add/dateDisplay: An additional property to RealmTripReport (string)
     */
    private fun migrateToVersion37(realmSchema: RealmSchema) {
        // Every new class in this step uses _realmId as its primary key and id as an indexed
        // field, matching version 2. Boxed types are used so missing values stay null.
        realmSchema.create("Task").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            addField("title", String::class.java)
            addField("description", String::class.java)
            addField("dueDate", Date::class.java)
            addField("computedScheduleDate", Date::class.java)
            addField("computedScheduleDescriptor", String::class.java)
            addField("computedRelativeOffsetDurationInDays", Int::class.javaObjectType)
            addField("dueTimeInMinutes", Long::class.javaObjectType)
            addField("hasReminder", Boolean::class.javaObjectType)
            addField("assignedToUserId", Long::class.javaObjectType)
            addField("isActive", Boolean::class.javaObjectType)
            addField("isComplete", Boolean::class.javaObjectType)
            addField("createdByUserId", Long::class.javaObjectType)
            addField("createdOn", Date::class.java)
            addField("updatedByUserId", Long::class.javaObjectType)
            addField("updatedOn", Date::class.java)
            addField("teamId", Long::class.javaObjectType)
            addField("associatedItemId", Long::class.javaObjectType)
            addField("associatedItemType", String::class.java)
        }

        realmSchema.create("ContactAttribute").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            addField("type", Long::class.javaObjectType)
            addField("value", String::class.java)
            addField("isActive", Boolean::class.javaObjectType)
        }

        realmSchema.create("Contact").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            addField("name", String::class.java)
            // ContactAttribute is created just above so this list can reference it.
            addRealmListField("contactAttributes", realmSchema.get("ContactAttribute")!!)
        }

        realmSchema.get("TripReport")!!
                .addField("dateDisplay", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Add/tripKey: An additional property to RealmTripReport (string)
     */
    private fun migrateToVersion38(realmSchema: RealmSchema) {
        realmSchema.get("TripReport")!!
                .addField("tripKey", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Add/teamId: An additional property to RealmUser
     */
    private fun migrateToVersion39(realmSchema: RealmSchema) {
        // This is a primitive long, so existing users read 0. It is replaced by a nullable field
        // in version 40.
        realmSchema.get("User")!!
                .addField("teamId", Long::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add reviewsSource field to IdeaDetailReviewCollection table
     * - Add htmlAttributions relationship to PhotoWithAttribution
     * - Rename indicies field of Mention to indices
     * - Add isSysAdmin field to User table
     *
     */
    private fun migrateToVersion4(realmSchema: RealmSchema) {
        // reviewsSource is a nullable Int and starts as null.
        realmSchema.get("IdeaDetailReviewCollection")!!
                .addField("reviewsSource", Int::class.javaObjectType)

        // RealmStringArray must already be in the schema for this link.
        realmSchema.get("PhotoWithAttribution")!!
                .addRealmObjectField("htmlAttributions", realmSchema.get("RealmStringArray")!!)

        // The rename keeps existing data under the new name.
        realmSchema.get("Mention")!!
                .renameField("indicies", "indices")

        realmSchema.get("User")!!
                .addField("isSysAdmin", Boolean::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Change/teamId: Changing Long from primitive to object
     */
    private fun migrateToVersion40(realmSchema: RealmSchema) {
        // Removing and re-adding the field changes it from primitive long to nullable Long. No
        // values are copied across, so every existing User ends up with a null teamId after this
        // step.
        realmSchema.get("User")!!
                .removeField("teamId")
        // The Long object type makes the field nullable, unlike the primitive Long used in version
        // 39.
        realmSchema.get("User")!!
                .addField("teamId", Long::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Create/event: RealmStorage<TripMemberStatus>(),
     *  Create/event: RealmStorage<TripMember>()
     */
    private fun migrateToVersion41(realmSchema: RealmSchema) {
        // The contains guard skips creation when the class is already in the schema, so this step
        // does not fail on a realm that already has it.
        if (!realmSchema.contains("TripMemberStatus")) {
            realmSchema.create("TripMemberStatus").apply {
                addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("id", Long::class.java, FieldAttribute.INDEXED)
                addField("inviteStatus", Short::class.javaObjectType)
                addField("devicesSeenOn", Short::class.javaObjectType)
                addField("invitedOn", Date::class.java)
                addField("lastSeenCommentId", Long::class.javaObjectType)
            }
        }

        if (!realmSchema.contains("TripMember")) {
            realmSchema.create("TripMember").apply {
                addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("id", Long::class.java, FieldAttribute.INDEXED)
                addField("isActive", Boolean::class.javaObjectType)
                addField("role", Short::class.javaObjectType)
                addField("areNotificationsDisabled", Boolean::class.javaObjectType)
                addField("tripId", Long::class.javaObjectType)
                addRealmObjectField("user", realmSchema.get("User")!!)
                // This links to Contact, which is created in version 37. It therefore depends on
                // that step having run earlier in the same chain or in an earlier migration.
                addRealmObjectField("contact", realmSchema.get("Contact")!!)
                addRealmObjectField("tripMemberStatus", realmSchema.get("TripMemberStatus")!!)
            }
        }
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Create/event: RealmStorage<Team>()
     *  Create/event: RealmStorage<TripReportProStatus>()
     *  Change/TripReport: add new properties
     */
    private fun migrateToVersion42(realmSchema: RealmSchema) {
        // isProposal and isApproved are primitive and read false on existing reports. The removed
        // hasAgentWithMobileApps values are discarded.
        realmSchema.get("TripReport")!!
                .addField("isProposal", Boolean::class.java)
                .addField("isApproved", Boolean::class.java)
                .addField("statusId", Long::class.javaObjectType)
                .removeField("hasAgentWithMobileApps")

        realmSchema.create("Team").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            // This list links Team to existing User objects. It does not copy them.
            addRealmListField("users", realmSchema.get("User")!!)
        }

        realmSchema.create("TripReportProStatus").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            addField("name", String::class.java)
            addField("ordinal", Double::class.javaObjectType)
            addField("isActive", Boolean::class.javaObjectType)
        }
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Change/User: add timeZoneId property
     */
    private fun migrateToVersion43(realmSchema: RealmSchema) {
        // The field name here is timezoneId, and that exact spelling is what the stored schema
        // holds.
        realmSchema.get("User")!!
                .addField("timezoneId", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Create/event: RealmStorage<TripWorkspace>()
     */
    private fun migrateToVersion44(realmSchema: RealmSchema) {
        realmSchema.create("TripWorkspace").apply {
            addField("_realmId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            addField("id", Long::class.java, FieldAttribute.INDEXED)
            addField("name", String::class.java)
            addField("teamId", Long::class.javaObjectType)
            addField("createdByUserId", Long::class.javaObjectType)
            addField("statusId", Long::class.javaObjectType)
            addField("isActive", Boolean::class.javaObjectType)
            addField("isArchived", Boolean::class.javaObjectType)
            addField("updatedOn", Date::class.java)
            addField("minStartDate", Date::class.java)
            addField("maxEndDate", Date::class.java)
            addField("dateDisplay", String::class.java)
            addField("imageUrl", String::class.java)
        }
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     *  Add/publishingStatus: An additional property to RealmTripReport (int)
     */
    private fun migrateToVersion45(realmSchema: RealmSchema) {
        realmSchema.get("TripReport")!!
            .addField("publishingStatus", Int::class.javaObjectType)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add isRead field to Comment table
     *
     */
    private fun migrateToVersion5(realmSchema: RealmSchema) {
        realmSchema.get("Comment")!!
                .addField("isRead", Boolean::class.javaObjectType)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add publishingStatus and tripFeatures fields to Trip table
     *
     */
    private fun migrateToVersion6(realmSchema: RealmSchema) {
        // Integer.TYPE is the primitive int, so both fields are non-null and start at 0 on
        // existing trips.
        realmSchema.get("Trip")!!
                .addField("publishingStatus", Integer.TYPE)
                .addField("tripFeatures", Integer.TYPE)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add hasUnseenEvents field to RealmTripReport
     * - Add Relationship between RealmActivityFeedEvent and RealmTrip entities
     * - Add activityFeedEventId field to RealmTripUser
     */
    private fun migrateToVersion7(realmSchema: RealmSchema) {
        realmSchema.get("TripReport")!!
                .addField("hasUnseenEvents", Boolean::class.java)

        // This class follows the version 2 key layout. tripId is indexed separately. The whole
        // class is removed again in version 35.
        realmSchema.create("ActivityFeedEvent")
                .addField("_realmId", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                .addField("id", Long::class.javaPrimitiveType, FieldAttribute.INDEXED)
                .addField("tripId", Long::class.javaObjectType)
                .addIndex("tripId")
                .addField("createdDate", Date::class.java)
                .addField("displayType", Long::class.javaObjectType)
                .addField("text", String::class.java)
                .addField("eventTypeId", Int::class.javaObjectType)
                .addField("tripUserId", Long::class.javaObjectType)
                .addField("itemId", Long::class.javaObjectType)
                .addRealmObjectField("trip", realmSchema.get("Trip")!!)

        // Trip.activityFeedEvents is added after ActivityFeedEvent exists, and version 35 removes
        // it before removing the class.
        realmSchema.get("Trip")!!
                .addRealmListField("activityFeedEvents", realmSchema.get("ActivityFeedEvent")!!)

        realmSchema.get("TripUser")!!
                .addField("activityFeedEventId", Long::class.javaObjectType)
    }


    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add currentTripUserId field to RealmTripReport
     * - Add inviteMessage field to RealmTrip
     */
    private fun migrateToVersion8(realmSchema: RealmSchema) {
        realmSchema.get("TripReport")!!
                .addField("currentTripUserId", Long::class.javaObjectType)

        realmSchema.get("Trip")!!
                .addField("inviteMessage", String::class.java)
    }

    /**
     * Input: [RealmSchema] - Realm schema that can be discovered and updated
     *
     * Responsibilities:
     * - Add lastSeenCommentId field to RealmTripUser
     */

    private fun migrateToVersion9(realmSchema: RealmSchema) {
        realmSchema.get("TripUser")!!
                .addField("lastSeenCommentId", Long::class.javaObjectType)
    }

    /**
     * This method is called when a migration is needed with the source version of the schema that
     * needs to be upgraded.
     *
     * @param realm The realm schema that can be discovered and updated.
     * @param oldVersion The version this realm was before the update.
     * @param newVersion The target new version of this realm.
     */
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null realm returns without touching anything and without reaching the version check
        // below.
        if (realm == null) return
        val realmSchema = realm.schema

        // During a migration, a DynamicRealm is exposed. A DynamicRealm is an untyped variant of a normal Realm, but
        // with the same object creation and query capabilities.
        // A DynamicRealm uses Strings instead of Class references because the classes might not even exist or have been
        // renamed.

        // Migrate through all iterations of the schema in increments by one version
        var currentVersion = oldVersion

        // These blocks must stay in ascending order, each testing the version the previous block
        // leaves behind. A new schema version needs a new block appended after the last one, with
        // the same increment and log call.
        if (currentVersion == 0L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion1(realmSchema)
        }
        if (currentVersion == 1L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion2(realmSchema)
        }
        if (currentVersion == 2L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion3(realmSchema)
        }
        if (currentVersion == 3L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion4(realmSchema)
        }

        if (currentVersion == 4L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion5(realmSchema)
        }

        if (currentVersion == 5L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion6(realmSchema)
        }

        if (currentVersion == 6L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion7(realmSchema)
        }

        if (currentVersion == 7L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion8(realmSchema)
        }

        if (currentVersion == 8L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion9(realmSchema)
        }

        if (currentVersion == 9L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion10(realmSchema)
        }

        if (currentVersion == 10L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion11(realmSchema)
        }

        if (currentVersion == 11L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion12(realmSchema)
        }

        if (currentVersion == 12L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion13(realmSchema)
        }

        if (currentVersion == 13L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion14(realmSchema)
        }

        if (currentVersion == 14L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion15(realmSchema)
        }

        if (currentVersion == 15L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion16(realmSchema)
        }

        if (currentVersion == 16L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion17(realmSchema)
        }

        if (currentVersion == 17L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion18(realmSchema)
        }

        if (currentVersion == 18L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion19(realmSchema)
        }

        if (currentVersion == 19L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion20(realmSchema)
        }

        if (currentVersion == 20L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion21(realmSchema)
        }

        if (currentVersion == 21L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion22(realmSchema)
        }

        if (currentVersion == 22L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion23(realmSchema)
        }

        if (currentVersion == 23L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion24(realmSchema)
        }

        if (currentVersion == 24L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion25(realmSchema)
        }

        if (currentVersion == 25L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion26(realmSchema)
        }

        if (currentVersion == 26L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion27(realmSchema)
        }

        if (currentVersion == 27L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion28(realmSchema)
        }
        if (currentVersion == 28L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion29(realmSchema)
        }
        if (currentVersion == 29L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion30(realmSchema)
        }
        if (currentVersion == 30L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion31(realmSchema)
        }

        if (currentVersion == 31L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion32(realmSchema)
        }
        if (currentVersion == 32L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion33(realmSchema)
        }

        if (currentVersion == 33L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion34(realmSchema)
        }

        if (currentVersion == 34L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion35(realmSchema)
        }

        if (currentVersion == 35L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion36(realmSchema)
        }
        if (currentVersion == 36L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion37(realmSchema)
        }
        if (currentVersion == 37L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion38(realmSchema)
        }
        if (currentVersion == 38L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion39(realmSchema)
        }
        if (currentVersion == 39L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion40(realmSchema)
        }
        if (currentVersion == 40L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion41(realmSchema)
        }
        if (currentVersion == 41L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion42(realmSchema)
        }
        if (currentVersion == 42L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion43(realmSchema)
        }
        if (currentVersion == 43L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion44(realmSchema)
        }
        if (currentVersion == 44L) {
            currentVersion++
            RenbeviaLog.v("Upgrading from ${currentVersion - 1} to $currentVersion")
            migrateToVersion45(realmSchema)
        }

        // Fail when the target version is beyond the newest version reached by the migrations above
        if (newVersion > currentVersion) {
            // The exception leaves migrate() instead of returning with a schema older than the one
            // the caller asked for.
            throw IllegalStateException(
                    """======== Current version is greater than the newest supported version!! ========""".trimIndent())
        }
    }
}
