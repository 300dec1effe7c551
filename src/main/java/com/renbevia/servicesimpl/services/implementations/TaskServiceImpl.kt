/*
 * Exposes task monitoring, refreshing, autocomplete suggestions, completion, creation and updating
 * by forwarding each call unchanged to the task repository, which is looked up once from
 * RepositoryLocator when the service is constructed. No state or logic lives here, so return
 * types, threading and error behaviour are exactly the repository's.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TaskRepository
import com.renbevia.servicesimpl.services.TaskService
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams

class TaskServiceImpl :
        BaseServiceImpl(),
        TaskService {

    //region Properties

    private val taskRepo: TaskRepository = RepositoryLocator.taskRepository

    //endregion

    //region TaskService

    override fun monitorTasks() = taskRepo.monitorTasks()

    override fun monitorTask(taskId: Long) = taskRepo.monitorTask(taskId)

    override fun monitorDueTaskCount() = taskRepo.monitorDueTaskCount()

    override fun refreshTask(taskId: Long) = taskRepo.refreshTask(taskId)

    override fun refreshTasks() = taskRepo.refreshTasks()

    /**
     * The query is handed over as typed; empty or blank text is not filtered out here.
     */
    override fun getAssociatedItemAutocompleteSuggestions(query: String) = taskRepo.getAssociatedItemAutocompleteSuggestions(query)

    override fun markTaskComplete(taskId: Long) = taskRepo.markTaskComplete(taskId)

    override fun createTask(task: CreateTaskParams) = taskRepo.createTask(task)

    override fun updateTask(id: Long, params: UpdateTaskParams) = taskRepo.updateTask(id, params)

    //endregion
}
