package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.AutocompleteItem
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams

import h9.e_2

import o8.J_2

interface TaskService {
    /**
     * Emits the full task list on each change, with no diff.
     */
    fun monitorTasks(): e_2<List<Task>>

    fun monitorTask(taskId: Long): e_2<Task?>

    fun monitorDueTaskCount(): e_2<Int>

    fun refreshTask(taskId: Long): e_2<J_2>

    fun refreshTasks(): e_2<J_2>

    fun getAssociatedItemAutocompleteSuggestions(input: String): e_2<List<AutocompleteItem>>

    fun markTaskComplete(taskId: Long): e_2<J_2>

    /**
     * Emits the id of the created task.
     */
    fun createTask(task: CreateTaskParams): e_2<Long>

    fun updateTask(
        taskId: Long,
        task: UpdateTaskParams,
    ): e_2<J_2>
}
