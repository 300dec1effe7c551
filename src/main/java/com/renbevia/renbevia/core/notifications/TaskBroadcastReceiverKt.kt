/*
 * Intent extra key and action string for broadcasts that mark tasks complete.
 */
@file:JvmName("TaskBroadcastReceiverKt")

package com.renbevia.renbevia.core.notifications

const val EXTRA_TASK_ID = "taskId"
const val ACTION_TASK_MARK_COMPLETE = "com.renbevia.pro.TASK_MARK_COMPLETE"
