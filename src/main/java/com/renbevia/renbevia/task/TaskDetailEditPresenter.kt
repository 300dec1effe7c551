/*
 * Presenter for task detail editing whose view lifecycle hooks do nothing. It only hands its
 * interactor to the base presenter.
 */
package com.renbevia.renbevia.task

import com.renbevia.renbevia.core.uibases.BaseUserPresenter

class TaskDetailEditPresenter(interactor: TaskDetailEditInteractor) :
        BaseUserPresenter<TaskDetailEditInteractor>(interactor) {

    override fun onViewCreated() = Unit

    override fun onViewDestroyed() = Unit

}
