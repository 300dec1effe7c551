/*
 * Exposes one task and the item attached to it as observable display data, and turns user actions
 * into task service calls. The services come from ServiceLocator at construction, and a refresh of
 * the given task starts at once and is held until onCleared. The monitor methods drop null
 * emissions and map stored models into TaskDisplay or TaskAssociatedItemDisplayInfo. The
 * duplicate, toggle and delete methods build params from a TaskDisplay and return the service's
 * observable for the caller to subscribe to.
 */
package com.renbevia.renbevia.task

import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.models.contactColorResourceName
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.ContactService
import com.renbevia.servicesimpl.services.TaskService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.TripWorkspaceService
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.tasks.TaskDisplay
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.initials
import com.renbevia.travefycommon.params.CreateTaskParams
import rx.Observable

class TaskDetailViewModel(taskId: Long) : ViewModel() {
    private val taskService = ServiceLocator.taskService
    private val contactService = ServiceLocator.contactService
    private val tripReportService = ServiceLocator.tripService
    private val tripWorkspaceService = ServiceLocator.tripWorkspaceService

    /**
     * This is declared after the service fields because property initializers run in order. If it
     * were moved above them, refreshTask would read a taskService that is not yet initialized. The
     * refresh starts at construction, and failures are only logged.
     */
    private var initialRefreshSubscription = refreshTask(taskId)
        .subscribeOnMainThread(onError = { RenbeviaLog.e("Failed to refresh task: ${it.localizedMessage}") })

    override fun onCleared() {
        // Stops the refresh started at construction if it is still running when the view model is
        // discarded.
        initialRefreshSubscription?.unsubscribe()
        super.onCleared()
    }

    // Task General

    fun refreshTask(taskId: Long): Observable<Unit> =
            taskService.refreshTask(taskId)

    fun monitorTask(taskId: Long): Observable<TaskDisplay?> =
            taskService.monitorTask(taskId).filterOutNulls().map { task -> TaskDisplay(task) }

    /**
     * Copies the task's due date and time, description, reminder flag and association into a new
     * task assigned to the original owner. The title gets " Copy" appended, so "Pack" becomes
     * "Pack Copy". The id, completion and active flags are not passed on.
     */
    fun duplicateTask(task: TaskDisplay): Observable<Long> {
        val params = CreateTaskParams(
                dueDate = task.dueDate,
                dueTimeInMinutes = task.dueTimeInMinutes,
                description = task.description,
                hasReminder = task.hasReminder,
                assignedtoUserId = task.ownedByUserId,
                associatedItemId = task.associatedItemId,
                associatedItemType = task.associatedItemType?.rawValue,
                title = task.title + " Copy")
        return taskService.createTask(params)
    }

    fun updateTask(task: TaskDisplay): Observable<Unit> {
        // Sends the task's current fields with completion inverted. Calling this on a complete
        // task marks it incomplete, and the reverse.
        val params = task.toUpdateParams().apply { isComplete = !task.isComplete }
        return taskService.updateTask(task.id, params)
    }

    fun deleteTask(task: TaskDisplay): Observable<Unit> {
        // This is a soft delete: the task is sent as an update with isActive set to false rather
        // than being removed.
        val params = task.toUpdateParams().apply { isActive = false }
        return taskService.updateTask(task.id, params)
    }

    // Contact For Task

    fun monitorContact(contactId: Long): Observable<TaskAssociatedItemDisplayInfo> =
            contactService.monitorContact(contactId).filterOutNulls().map { contact ->
                TaskAssociatedItemDisplayInfo(
                    title = contact.name ?: "(No Name)",
                    subtitle = contact.primaryEmailAddress,
                    imageUrl = null, initials = contact.name?.initials() ?: "",
                    contactColorName = contactColorResourceName(contact.id!!)
                )
            }

    // Trip Report For Task

    fun monitorTripReport(tripReportId: Long): Observable<TaskAssociatedItemDisplayInfo> =
            tripReportService.monitorTripReportAsync(tripReportId).filterOutNulls().map { tripReport ->
                TaskAssociatedItemDisplayInfo(
                    title = tripReport.name ?: "(No Name)",
                    subtitle = tripReport.dateDisplay,
                    imageUrl = tripReport.imageUrlOrDefault,
                    initials = null,
                    contactColorName = null
                )
            }

    // Trip For Task

    fun monitorTripWorkspace(workspaceId: Long): Observable<TaskAssociatedItemDisplayInfo> =
            tripWorkspaceService.monitorTripWorkspace(workspaceId).filterOutNulls().map { tripWorkspace ->
                TaskAssociatedItemDisplayInfo(
                    title = tripWorkspace.name ?: "(No Name)",
                    subtitle = "Trip",
                    imageUrl = tripWorkspace.imageUrl,
                    initials = null,
                    contactColorName = null
                )
            }
}
