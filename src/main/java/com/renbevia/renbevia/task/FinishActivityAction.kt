/*
 * Wraps finishing the fragment's host activity as a no-argument function.
 */
package com.renbevia.renbevia.task

class FinishActivityAction(private val fragment: TaskDetailEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
