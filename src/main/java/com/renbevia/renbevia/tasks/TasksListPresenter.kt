/*
 * Task list presenter; its view-created and view-destroyed overrides are empty and do no work of
 * their own.
 */
package com.renbevia.renbevia.tasks

import com.renbevia.renbevia.core.uibases.BaseUserPresenter

class TasksListPresenter(interactor: TasksListInteractor) : BaseUserPresenter<TasksListInteractor>(interactor) {

    override fun onViewCreated() {}
    override fun onViewDestroyed() {
    }
}
