/*
 * Carries the one required taskId navigation argument for the task detail screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "taskId". Both from-methods throw
 * IllegalArgumentException when the key is absent, so every caller must supply it.
 */
package com.renbevia.renbevia.task

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TaskDetailFragmentArgs(
  val taskId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("taskId", this.taskId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("taskId", this.taskId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskDetailFragmentArgs {
      bundle.classLoader = TaskDetailFragmentArgs::class.java.classLoader
      val __taskId : Long
      if (bundle.containsKey("taskId")) {
        __taskId = bundle.getLong("taskId")
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailFragmentArgs(__taskId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDetailFragmentArgs {
      val __taskId : Long?
      if (savedStateHandle.contains("taskId")) {
        __taskId = savedStateHandle["taskId"]
        // A SavedStateHandle can hold null under a key that exists, and a Long argument cannot
        // accept that, so this case is rejected separately from a missing key.
        if (__taskId == null) {
          throw IllegalArgumentException("Argument \"taskId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailFragmentArgs(__taskId)
    }
  }
}
