/*
 * The response of the task-list call. It holds the tasks together with the trip reports,
 * workspaces and contacts they refer to, plus paging counts in meta, which has a private setter.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripWorkspace

class TasksResponse {
    var tasks: List<Task>? = null
    var tripReports: List<TripReport>? = null
    var tripWorkspaces: List<TripWorkspace>? = null
    var contacts: List<Contact>? = null
    var meta: TasksMeta? = null
        private set
}
