/*
 * Exposes task data to the UI through the task service and checks the user's timezone.
 * Construction starts a task refresh, and onCleared cancels that subscription. monitorTasks turns
 * each emitted list of task entities into TaskDisplay rows. createTask records an analytics event
 * and creates a placeholder task. checkUserTimezone reads only the cached user and asks the user
 * service to set the timezone when that user has none.
 */
package com.renbevia.renbevia.tasks

import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.MixpanelServiceImpl
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.extensions.atMidnightUTC
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.TaskDueDate
import rx.Observable
import rx.Subscription
import java.util.Date

class TasksViewModel : ViewModel() {

    private val taskService = ServiceLocator.taskService
    private val userService = ServiceLocator.userService

    private var initialRefreshSubscription: Subscription? = null

    /**
     * Runs once per ViewModel instance, and any error is only logged.
     */
    init {
        initialRefreshSubscription = refreshTasks()
            .subscribeOnMainThread(onError = { RenbeviaLog.e("Failed to refresh tasks: ${it.localizedMessage}") })
    }

    override fun onCleared() {
        // Stops the initial refresh if it is still running when the ViewModel is destroyed.
        initialRefreshSubscription?.unsubscribe()
        super.onCleared()
    }

    fun checkUserTimezone(userAuthorization: UserAuthorizable) {
        // CACHE_ONLY keeps this from reaching the network. takeWhile ends the chain at the first
        // user whose timezoneId is set, so setTimezone runs only for a cached user with no
        // timezone.
        userService.getUserAsync(userAuthorization.userId, userAuthorization, FetchType.CACHE_ONLY)
            .takeIfNotNull { it.data }
            .takeWhile { it.timezoneId == null }
            //set the user detected timezone
            .flatMap { userService.setTimezone() }
            .subscribeOnMainThread()
    }

    fun createTask(assigneeId: Long): Observable<Long> {
        ServiceLocator.mixpanelService.track(MixpanelServiceImpl.MixpanelEvent.CREATE_TASK, null)
        // The new task is named "New task", has a fixed due date of today at midnight UTC and is
        // assigned to assigneeId. The caller subscribes to get the id it returns.
        return taskService.createTask(
            CreateTaskParams(
                "New task",
                null,
                TaskDueDate.FixedDueDate(Date().atMidnightUTC()),
                null,
                false,
                assigneeId,
                null,
                null
            )
        )
    }

    fun monitorTasks(): Observable<List<TaskDisplay>> {
        return taskService.monitorTasks()
            .map { entities -> entities.map { TaskDisplay(it) } }
    }

    fun refreshTasks(): Observable<Unit> {
        return taskService.refreshTasks()
    }

}
