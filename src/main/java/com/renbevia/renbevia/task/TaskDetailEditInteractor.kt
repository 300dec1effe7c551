/*
 * Marker interface that adds no members to the base user interactor.
 */
package com.renbevia.renbevia.task

import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface TaskDetailEditInteractor : BaseUserInteractor
