/*
 * Acts as the central logger: each level prefixes the message with the caller's file, method and
 * line, and prints to Logcat only in debug builds. In release builds it sends lines to Crashlytics
 * and to an in-memory buffer of the last 100 formatted lines. INFO, WARN and ERROR lines also go
 * to a background LogWriterHandler that appends them to files in the private logs directory.
 * getFilesToUpload lists the existing LOG_*.log files, then asks the writer to switch to a new
 * file for later lines.
 */
package com.renbevia.travefycommon

import android.content.Context
import android.os.HandlerThread
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.LinkedList
import java.util.UUID

internal const val MSG_LOG = 10
internal const val MSG_FLUSH_FILE = 11

/**
 * Resolved on each access; getDir creates the private directory when needed.
 */
internal val logDirectory: File
    get() = globalContext.getDir("logs", Context.MODE_PRIVATE)

object RenbeviaLog {
    private val TAG = appFlavor.name
    private val SESSION_ID = UUID.randomUUID().toString()
    private val logMessages = LinkedList<String>()
    // The thread starts on first use, which comes only from a release-build INFO or higher log or
    // from getFilesToUpload.
    private val logWriter by lazy {
        val thread = HandlerThread("LogWriter").apply { start() }
        LogWriterHandler(thread)
    }

    // ---------- Tracking properties around logs ----------

    var userId: Long? = null
        set(value) {
            field = value
            if (!isDebug) {
                // Sent only outside debug; a null id becomes an empty string.
                FirebaseCrashlytics.getInstance().setUserId(value?.toString() ?: "")
            }
        }

    var tripId: Long? = null
        set(value) {
            field = value
            if (!isDebug) {
                // A null trip is stored as -1.
                FirebaseCrashlytics.getInstance().setCustomKey("tripId", value ?: -1L)
            }
        }

    // ----------------------------------------

    // used to make sure we can set breadcrumbs in lifecycle events
    fun lifecycle(message: String) { v("Lifecycle",message) }

    fun v(message: String) { v(TAG, message) }
    fun d(message: String) { d(TAG, message) }
    fun i(message: String) { i(TAG, message) }
    fun w(message: String) { w(TAG, message) }
    fun e(message: String) { e(TAG, message) }
    fun e(message: String, throwable: Throwable) { e(TAG, message, throwable) }
    fun silent(message: String) { silent(TAG, message) }

    fun reportException(throwable: Throwable) {
        if (isDebug) {
            throwable.printStackTrace()
        } else {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun v(tag: String, message: String) {
        val classData = attachClassData(message)
        if (isDebug) Log.v(tag, classData)
        addLog(Severity.VERBOSE, tag, classData)
    }

    private fun d(tag: String, message: String) {
        val classData = attachClassData(message)
        if (isDebug) Log.d(tag, classData)
        addLog(Severity.DEBUG, tag, classData)
    }

    private fun i(tag: String, message: String) {
        val classData = attachClassData(message)
        if (isDebug) Log.i(tag, classData)
        addLog(Severity.INFO, tag, classData)
    }

    private fun w(tag: String, message: String) {
        val classData = attachClassData(message)
        if (isDebug) Log.w(tag, classData)
        addLog(Severity.WARN, tag, classData)
    }

    private fun e(tag: String, message: String) {
        val classData = attachClassData(message)
        if (isDebug) Log.e(tag, classData)
        addLog(Severity.ERROR, tag, classData)
    }

    private fun e(tag: String, message: String, throwable: Throwable) {
        val classData = attachClassData(message)
        if (isDebug) {
            Log.e(tag, classData, throwable)
            throwable.printStackTrace()
        }
        addLog(Severity.ERROR, tag, classData)
    }

    // Never prints to Logcat; in release it reaches Crashlytics and the buffer but not the file,
    // since it logs at VERBOSE.
    private fun silent(tag: String, message: String) {
        val classData = attachClassData(message)
        addLog(Severity.VERBOSE, tag, classData)
    }

    private fun attachClassData(message: String): String {
        val stackTrace = Thread.currentThread().stackTrace
        // should always have more than 5
        if(stackTrace.size < 5) {
            return message
        }

        // start at index 3, skipping the frames above the original caller
        for(itx in 3 until stackTrace.size) {
            val element = stackTrace[itx]
            if(element.className != RenbeviaLog::class.java.name) {
                return "${element.fileName}:${element.methodName}:${element.lineNumber} - $message"
            }
        }

        return message
    }

    private fun addLog(
        severity: Severity,
        tag: String,
        message: String) {
        // Debug builds stop here, so nothing is buffered, sent to Crashlytics or written to file.
        if (isDebug) return
        FirebaseCrashlytics.getInstance().log(message)

        val line = "[${severity.name}],App=Android,AppVersion=$appVersionCode,OsVersion=$osVersion,Flavor=$appFlavor,User=$userId,Trip=$tripId,Session=$SESSION_ID,Tag=$tag,Message=$message"
        synchronized(logMessages) {
            logMessages.add(line)
            // Dropping the oldest line after each add caps the buffer at 100; the lock guards it
            // across threads.
            if (logMessages.size > 100) logMessages.removeFirst()
        }
        when (severity) {
            Severity.INFO, Severity.WARN, Severity.ERROR ->
                logWriter.obtainMessage(MSG_LOG, line).sendToTarget()
            else -> {}
        }
    }

    fun getFilesToUpload(): List<File> {
        // Listing happens before the flush is queued, so the current file is included.
        val allFiles = FileUtility.getFilesInDir(logDirectory)
        logWriter.obtainMessage(
            MSG_FLUSH_FILE
        ).sendToTarget()

        return LinkedList<File>().apply {
            allFiles.forEach { file ->
                if (file.name.startsWith("LOG_") && file.name.endsWith(".log")) {
                    add(file)
                }
            }
        }.toList()
    }
}
