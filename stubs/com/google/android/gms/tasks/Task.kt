// Stand-in for Play services tasks (com.google.android.gms.tasks): a task that is already complete
// and tells its listeners on the main thread, as the real one does by default.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/**
 * Offers only the two listener methods, while the Play services Task also has getResult,
 * isSuccessful and addOnCompleteListener.
 */
class Task<T> internal constructor(private val result: T?, private val exception: Exception?) {

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (exception == null) Handler(Looper.getMainLooper()).post { listener.onSuccess(result as T) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { Handler(Looper.getMainLooper()).post { listener.onFailure(it) } }
        return this
    }
}

object Tasks {
    @JvmStatic fun <T> forResult(result: T): Task<T> = Task(result, null)
    @JvmStatic fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
}
