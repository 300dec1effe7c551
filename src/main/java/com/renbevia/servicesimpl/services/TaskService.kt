/*
 * Task operations: streams of all tasks, a single task and the due count, refreshes that emit
 * Unit, completion, autocomplete suggestions, creation and update.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.AutocompleteItem
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams

import rx.Observable


interface TaskService {
    fun monitorTasks(): Observable<List<Task>>

    /**
     * Emits null when the task is not available, so subscribers must handle a missing task.
     */
    fun monitorTask(taskId: Long): Observable<Task?>

    fun monitorDueTaskCount(): Observable<Int>

    fun refreshTask(taskId: Long): Observable<Unit>

    fun refreshTasks(): Observable<Unit>

    fun getAssociatedItemAutocompleteSuggestions(query: String): Observable<List<AutocompleteItem>>

    fun markTaskComplete(taskId: Long): Observable<Unit>

    /**
     * Takes CreateTaskParams and emits a Long.
     */
    fun createTask(task: CreateTaskParams): Observable<Long>

    /**
     * The task id is passed apart from the params and is not read from UpdateTaskParams.
     */
    fun updateTask(
        id: Long,
        params: UpdateTaskParams,
    ): Observable<Unit>
}
