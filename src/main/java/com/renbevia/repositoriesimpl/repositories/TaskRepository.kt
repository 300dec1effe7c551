package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.AutocompleteItem
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams

import h9.e_2

import o8.J_2

/**
 * Task access where monitor streams observe state and refresh methods only signal completion.
 */
interface TaskRepository {
    fun monitorTasks(): e_2<List<Task>>

    /**
     * Emits null when no task with this id exists.
     */
    fun monitorTask(taskId: Long): e_2<Task?>

    fun markTaskComplete(taskId: Long): e_2<J_2>

    fun refreshTask(taskId: Long): e_2<J_2>

    fun refreshTasks(): e_2<J_2>

    /**
     * Emits the id of the newly created task.
     */
    fun createTask(params: CreateTaskParams): e_2<Long>

    fun updateTask(taskId: Long, params: UpdateTaskParams): e_2<J_2>

    /**
     * A null search text is allowed here.
     */
    fun getAssociatedItemAutocompleteSuggestions(searchText: String?): e_2<List<AutocompleteItem>>

    /**
     * Emits the number of tasks currently counted as due.
     */
    fun monitorDueTaskCount(): e_2<Int>
}
