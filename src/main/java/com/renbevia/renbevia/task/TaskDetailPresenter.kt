/*
 * Task detail presenter over TaskDetailInteractor, and both of its view lifecycle hooks are empty.
 */
package com.renbevia.renbevia.task

import com.renbevia.renbevia.core.uibases.BaseUserPresenter

class TaskDetailPresenter(interactor: TaskDetailInteractor) : BaseUserPresenter<TaskDetailInteractor>(interactor) {
    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }
}
