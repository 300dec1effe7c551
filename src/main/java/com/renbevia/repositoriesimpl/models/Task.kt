/*
 * Defines the Realm-persisted task record, keyed locally by _realmId, whose fields Gson fills from
 * server JSON. mergeWithNetwork copies a freshly parsed task onto the stored one, so the local key
 * is kept while every server field is replaced.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Task: RealmObject(), PrimaryKeyModel {
    @PrimaryKey
    override var _realmId: Long? = null
    /**
     * Gson reads the JSON key taskId into id; this server id is separate from the local primary
     * key _realmId.
     */
    @SerializedName("taskId")
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var dueDate: Date? = null
    var computedScheduleDate: Date? = null
    var computedScheduleDescriptor: String? = null
    /**
     * Filled from the JSON key relativeOffsetDurationInDays, so renaming this Kotlin property does
     * not change how it is parsed.
     */
    @SerializedName("relativeOffsetDurationInDays")
    var computedRelativeOffsetDurationInDays: Int? = null
    var dueTimeInMinutes: Long? = null
    var hasReminder: Boolean? = null
    var isActive: Boolean? = null
    var isComplete: Boolean? = null
    var assignedToUserId: Long? = null
    var createdByUserId: Long? = null
    var createdOn: Date? = null
    var updatedByUserId: Long? = null
    var updatedOn: Date? = null
    var teamId: Long? = null
    var associatedItemId: Long? = null
    var associatedItemType: String? = null

    /**
     * Overwrites all nineteen data fields, nulls included, and leaves _realmId unchanged; on a
     * managed receiver this must run inside a Realm write transaction.
     */
    internal fun mergeWithNetwork(networkTask: Task, realm: Realm) {
        id = networkTask.id
        title = networkTask.title
        description = networkTask.description
        dueDate = networkTask.dueDate
        computedScheduleDate = networkTask.computedScheduleDate
        computedScheduleDescriptor = networkTask.computedScheduleDescriptor
        computedRelativeOffsetDurationInDays = networkTask.computedRelativeOffsetDurationInDays
        dueTimeInMinutes = networkTask.dueTimeInMinutes
        hasReminder = networkTask.hasReminder
        isActive = networkTask.isActive
        isComplete = networkTask.isComplete
        assignedToUserId = networkTask.assignedToUserId
        createdByUserId = networkTask.createdByUserId
        createdOn = networkTask.createdOn
        updatedByUserId = networkTask.updatedByUserId
        updatedOn = networkTask.updatedOn
        teamId = networkTask.teamId
        associatedItemId = networkTask.associatedItemId
        associatedItemType = networkTask.associatedItemType
    }

    companion object {
        const val modelName = "Task"
    }
}
