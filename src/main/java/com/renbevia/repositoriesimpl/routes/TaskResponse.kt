/*
 * The response shape for the single-task calls in TaskRoutes: one task plus its related contact,
 * trip report and trip workspace, each of which may be null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripWorkspace

internal class TaskResponse {
    var task: Task? = null
    var contact: Contact? = null
    var tripReport: TripReport? = null
    var tripWorkspace: TripWorkspace? = null
}
