package com.renbevia.repositoriesimpl.models

import io.realm.f0_2
import io.realm.internal.o_2
import io.realm.x1_2

import java.util.Date

import o6.c_2

/**
 * Stored link between one trip event and one trip idea; its fields are read and written only
 * through the realm accessor methods below.
 */
open class TripEventTripIdea : f0_2(), PrimaryKeyModel, x1_2 {
    companion object {
        /**
         * Model name constant, kept beside the class so callers can refer to this model without a
         * string literal.
         */
        const val modelName = "TripEventTripIdea"
    }

    private var id: Long? = null

    private var ordinal: Double? = null

    private var tripEventId: Long? = null

    private var tripIdeaId: Long? = null

    /**
     * On the wire this is serialized under the key tripIdeaEmbedded rather than the field name.
     */
    @c_2("tripIdeaEmbedded")
    private var tripIdea: TripIdea? = null

    private var createdByTripUserId: Long? = null

    private var createdOn: Date? = null

    private var isActive: Boolean? = null

    private var tripEvent: TripEvent? = null

    /**
     * When the instance is a proxy, b() runs during construction before any accessor is used.
     */
    init {
        if (this is o_2) {
            b()
        }
    }

    /**
     * Public getters and setters go through the realmGet and realmSet methods rather than the
     * fields, so proxy overrides of those methods take effect.
     */
    open fun getId(): Long? = `realmGet$id`()

    open fun getOrdinal(): Double? = `realmGet$ordinal`()

    open fun getTripEventId(): Long? = `realmGet$tripEventId`()

    open fun getTripIdeaId(): Long? = `realmGet$tripIdeaId`()

    open fun getTripIdea(): TripIdea? = `realmGet$tripIdea`()

    open fun getCreatedByTripUserId(): Long? = `realmGet$createdByTripUserId`()

    open fun getCreatedOn(): Date? = `realmGet$createdOn`()

    open fun isActive(): Boolean? = `realmGet$isActive`()

    open fun getTripEvent(): TripEvent? = `realmGet$tripEvent`()

    open fun setId(value: Long?) = `realmSet$id`(value)

    open fun setOrdinal(value: Double?) = `realmSet$ordinal`(value)

    open fun setTripEventId(value: Long?) = `realmSet$tripEventId`(value)

    open fun setTripIdeaId(value: Long?) = `realmSet$tripIdeaId`(value)

    open fun setTripIdea(value: TripIdea?) = `realmSet$tripIdea`(value)

    open fun setCreatedByTripUserId(value: Long?) = `realmSet$createdByTripUserId`(value)

    open fun setCreatedOn(value: Date?) = `realmSet$createdOn`(value)

    open fun setActive(value: Boolean?) = `realmSet$isActive`(value)

    open fun setTripEvent(value: TripEvent?) = `realmSet$tripEvent`(value)

    /**
     * Local id required by PrimaryKeyModel, kept separate from the server id.
     */
    private var _realmId: Long? = null

    override fun get_realmId(): Long? {
        return `realmGet$_realmId`()
    }

    override fun set_realmId(value: Long?) {
        `realmSet$_realmId`(value)
    }

    override fun `realmGet$id`(): Long? {
        return id
    }

    override fun `realmGet$_realmId`(): Long? {
        return _realmId
    }

    override fun `realmGet$ordinal`(): Double? {
        return ordinal
    }

    override fun `realmGet$tripEventId`(): Long? {
        return tripEventId
    }

    override fun `realmGet$tripIdeaId`(): Long? {
        return tripIdeaId
    }

    override fun `realmGet$tripIdea`(): TripIdea? {
        return tripIdea
    }

    override fun `realmGet$createdByTripUserId`(): Long? {
        return createdByTripUserId
    }

    override fun `realmGet$createdOn`(): Date? {
        return createdOn
    }

    override fun `realmGet$isActive`(): Boolean? {
        return this.isActive
    }

    override fun `realmGet$tripEvent`(): TripEvent? {
        return tripEvent
    }

    override fun `realmSet$id`(value: Long?) {
        id = value
    }

    override fun `realmSet$_realmId`(value: Long?) {
        _realmId = value
    }

    override fun `realmSet$ordinal`(value: Double?) {
        ordinal = value
    }

    override fun `realmSet$tripEventId`(value: Long?) {
        tripEventId = value
    }

    override fun `realmSet$tripIdeaId`(value: Long?) {
        tripIdeaId = value
    }

    override fun `realmSet$tripIdea`(value: TripIdea?) {
        tripIdea = value
    }

    override fun `realmSet$createdByTripUserId`(value: Long?) {
        createdByTripUserId = value
    }

    override fun `realmSet$createdOn`(value: Date?) {
        createdOn = value
    }

    override fun `realmSet$isActive`(value: Boolean?) {
        isActive = value
    }

    override fun `realmSet$tripEvent`(value: TripEvent?) {
        tripEvent = value
    }
}
