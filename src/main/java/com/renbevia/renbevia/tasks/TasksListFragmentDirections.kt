/*
 * Builds the navigation actions that start from the task list. Each factory returns a
 * NavDirections whose action id picks the destination and whose arguments Bundle is built anew on
 * each read. The private constructor and private action classes leave the companion functions as
 * the only way to get these actions. The admin action is passed through to the graph-wide
 * directions.
 */
package com.renbevia.renbevia.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevia.renbevia.R
import com.renbevia.renbevia.TasksNavigationGraphDirections
import com.renbevia.travefycommon.UserAuthorizable
import java.io.Serializable

class TasksListFragmentDirections private constructor() {
    private data class ActionNavTasksToTaskDetailEditActivity(
        val taskId: Long,
        val userAuthorization: UserAuthorizable
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_tasks_to_taskDetailEditActivity

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putLong("taskId", this.taskId)
                // The check is made on the declared interface, not on the instance. If
                // UserAuthorizable extends Parcelable it is stored as a parcelable; otherwise, if
                // it extends Serializable, it is stored as a serializable. Either cast then
                // matches its branch, and the cast warning is suppressed.
                if (Parcelable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
                    result.putParcelable("userAuthorization", this.userAuthorization as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
                    result.putSerializable("userAuthorization", this.userAuthorization as
                            Serializable)
                } else {
                    // This is reached only when the interface is neither type, so reading the
                    // arguments throws, not creating the action.
                    throw UnsupportedOperationException(UserAuthorizable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionNavTasksToTaskDetailFragment(
        val taskId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_tasks_to_taskDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("taskId", this.taskId)
                return result
            }
    }

    companion object {
        fun actionGlobalAdminFragment(): NavDirections =
            TasksNavigationGraphDirections.actionGlobalAdminFragment()

        fun actionNavTasksToTaskDetailEditActivity(taskId: Long, userAuthorization:
        UserAuthorizable): NavDirections = ActionNavTasksToTaskDetailEditActivity(taskId,
                userAuthorization)

        fun actionNavTasksToTaskDetailFragment(taskId: Long): NavDirections =
            ActionNavTasksToTaskDetailFragment(taskId)
    }
}
