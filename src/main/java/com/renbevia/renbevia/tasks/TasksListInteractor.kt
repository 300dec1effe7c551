/*
 * Marker interface for the task list, adding nothing to BaseUserInteractor.
 */
package com.renbevia.renbevia.tasks

import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface TasksListInteractor : BaseUserInteractor {
}
