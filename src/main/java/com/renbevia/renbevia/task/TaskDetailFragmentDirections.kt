/*
 * Provides the navigation actions that leave the task detail screen: a pass-through to the graph's
 * global admin action and an action to the task edit activity. The edit action builds a fresh
 * arguments bundle each time it is read, with taskId as a long and userAuthorization as a
 * Parcelable or Serializable.
 */
package com.renbevia.renbevia.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevia.renbevia.R
import com.renbevia.renbevia.TasksNavigationGraphDirections
import com.renbevia.travefycommon.UserAuthorizable
import java.io.Serializable

class TaskDetailFragmentDirections private constructor() {
  private data class ActionTaskDetailFragmentToTaskDetailEditActivity(
    val taskId: Long,
    val userAuthorization: UserAuthorizable
  ) : NavDirections {
    override val actionId: Int = R.id.action_taskDetailFragment_to_taskDetailEditActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("taskId", this.taskId)
        // This tests the declared UserAuthorizable type, not the runtime object, so every instance
        // is stored the same way. Parcelable is chosen when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
          result.putParcelable("userAuthorization", this.userAuthorization as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
          result.putSerializable("userAuthorization", this.userAuthorization as Serializable)
        } else {
          throw UnsupportedOperationException(UserAuthorizable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionGlobalAdminFragment(): NavDirections =
        TasksNavigationGraphDirections.actionGlobalAdminFragment()

    fun actionTaskDetailFragmentToTaskDetailEditActivity(taskId: Long,
        userAuthorization: UserAuthorizable): NavDirections =
        ActionTaskDetailFragmentToTaskDetailEditActivity(taskId, userAuthorization)
  }
}
