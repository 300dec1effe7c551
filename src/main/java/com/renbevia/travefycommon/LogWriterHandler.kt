/*
 * Runs on its own HandlerThread and appends each MSG_LOG string as one line to the current log
 * file, creating the directory and file when missing. MSG_FLUSH_FILE switches to a fresh
 * UTC-timestamped file name, so later lines go to a new file while earlier files remain on disk.
 * IOExceptions from writing are reported through RenbeviaLog, not thrown.
 */
package com.renbevia.travefycommon

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.renbevia.travefycommon.extensions.UTC
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handler that appends log lines to files in the log directory
 */
internal class LogWriterHandler(handlerThread: HandlerThread) : Handler(handlerThread.looper) {
    private var fileName = newFilePath()

    override fun handleMessage(msg: Message) {
        when(msg.what) {
            MSG_LOG -> appendLogToFile(msg.obj as String)
            // Only the name changes; the new file is created on the next write.
            MSG_FLUSH_FILE -> fileName = newFilePath()
        }
    }

    private fun appendLogToFile(message: String) {
        RenbeviaLog.d("Logging To File - $message")
        try {
            val logFile = getLogFile()
            FileWriter(logFile, true).use { it.append("$message\n") }
        } catch (exception: IOException) {
            RenbeviaLog.reportException(exception)
        }
    }

    private fun getLogFile(): File {
        val logFile = File(logDirectory, fileName)
        if (!logFile.exists()) {
            logDirectory.mkdirs()
            logFile.createNewFile()
        }

        return logFile
    }

    private fun newFilePath(): String {
        return "LOG_${SimpleDateFormat("MM_dd_yyy_HH.mm.ss.SSS").UTC().format(Date())}.log"
    }
}
