/*
 * Marker interface that gives the task detail screen its own BaseUserInteractor type.
 */
package com.renbevia.renbevia.task

import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface TaskDetailInteractor : BaseUserInteractor
