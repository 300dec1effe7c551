/*
 * Tasks screen presenter; its view-created and view-destroyed overrides are empty and do no work
 * of their own.
 */
package com.renbevia.renbevia.tasks

import com.renbevia.renbevia.core.uibases.BaseUserPresenter

class TasksPresenter(interactor: TasksInteractor) : BaseUserPresenter<TasksInteractor>(interactor) {
    override fun onViewCreated() {}
    override fun onViewDestroyed() {
    }
}
