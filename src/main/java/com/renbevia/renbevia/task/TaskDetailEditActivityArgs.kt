/*
 * Carries the two arguments the task detail edit screen needs, a task id and the user's
 * authorization. It writes and reads them in a Bundle or a SavedStateHandle under the keys taskId
 * and userAuthorization. The writers store the authorization as Parcelable or Serializable,
 * depending on which interface UserAuthorizable extends. The readers require both keys to be
 * present and non-null, and throw IllegalArgumentException otherwise. toBundle pairs with
 * fromBundle and toSavedStateHandle with fromSavedStateHandle, so the key strings must match
 * across all four methods.
 */
package com.renbevia.renbevia.task

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevia.travefycommon.UserAuthorizable
import java.io.Serializable

data class TaskDetailEditActivityArgs(
  val taskId: Long,
  val userAuthorization: UserAuthorizable
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("taskId", this.taskId)
    // The check is made on the declared type UserAuthorizable, not on the runtime object, so every
    // instance takes the same branch. Parcelable wins when the type extends both interfaces.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("taskId", this.taskId)
    if (Parcelable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
      result.set("userAuthorization", this.userAuthorization as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
      result.set("userAuthorization", this.userAuthorization as Serializable)
    } else {
      throw UnsupportedOperationException(UserAuthorizable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskDetailEditActivityArgs {
      // Setting the class loader lets app-defined Parcelable implementations be unmarshalled when
      // the authorization is read back.
      bundle.setClassLoader(TaskDetailEditActivityArgs::class.java.classLoader)
      val __taskId : Long
      if (bundle.containsKey("taskId")) {
        // The containsKey check is needed because getLong returns 0 for an absent key. Without it,
        // a missing id would silently become task 0.
        __taskId = bundle.getLong("taskId")
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      val __userAuthorization : UserAuthorizable?
      if (bundle.containsKey("userAuthorization")) {
        if (Parcelable::class.java.isAssignableFrom(UserAuthorizable::class.java) ||
            Serializable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
          // The cast accepts null, which the next check rejects. A stored value of some other type
          // fails here with ClassCastException.
          __userAuthorization = bundle.get("userAuthorization") as UserAuthorizable?
        } else {
          throw UnsupportedOperationException(UserAuthorizable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userAuthorization == null) {
          throw IllegalArgumentException("Argument \"userAuthorization\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userAuthorization\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailEditActivityArgs(__taskId, __userAuthorization)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDetailEditActivityArgs {
      val __taskId : Long?
      if (savedStateHandle.contains("taskId")) {
        // A key that is present can still hold null, so the null check is separate from the
        // contains check above.
        __taskId = savedStateHandle["taskId"]
        if (__taskId == null) {
          throw IllegalArgumentException("Argument \"taskId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      val __userAuthorization : UserAuthorizable?
      if (savedStateHandle.contains("userAuthorization")) {
        if (Parcelable::class.java.isAssignableFrom(UserAuthorizable::class.java) ||
            Serializable::class.java.isAssignableFrom(UserAuthorizable::class.java)) {
          __userAuthorization = savedStateHandle["userAuthorization"]
          if (__userAuthorization == null) {
            throw IllegalArgumentException("Argument \"userAuthorization\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(UserAuthorizable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userAuthorization\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailEditActivityArgs(__taskId, __userAuthorization)
    }
  }
}
