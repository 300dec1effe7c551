/*
 * Declares the task operations, none of which takes an authorization parameter. The monitor calls
 * emit task lists, a single nullable task or a due count. Every mutation emits Unit except
 * createTask, which emits a Long. Inputs for creation and update come as parameter objects from
 * the common module.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.AutocompleteItem
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams

import rx.Observable


interface TaskRepository {
    fun monitorTasks(): Observable<List<Task>>

    /**
     * The element is nullable, so subscribers must handle an emission that carries no task.
     */
    fun monitorTask(taskId: Long): Observable<Task?>

    fun markTaskComplete(taskId: Long): Observable<Unit>

    fun refreshTask(taskId: Long): Observable<Unit>

    fun refreshTasks(): Observable<Unit>

    /**
     * The emitted value is a Long rather than Unit, unlike the other mutations in this file.
     */
    fun createTask(params: CreateTaskParams): Observable<Long>

    fun updateTask(taskId: Long, params: UpdateTaskParams): Observable<Unit>

    /**
     * Takes free search text and emits AutocompleteItem suggestions.
     */
    fun getAssociatedItemAutocompleteSuggestions(searchText: String): Observable<List<AutocompleteItem>>

    fun monitorDueTaskCount(): Observable<Int>
}
