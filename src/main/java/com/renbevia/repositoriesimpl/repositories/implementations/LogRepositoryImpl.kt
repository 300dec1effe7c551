/*
 * Uploads pending log files one after another, deleting each local file once its upload emits, and
 * passes that file on to the subscriber.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.repositories.LogRepository
import com.renbevia.travefycommon.RenbeviaLog

import rx.Observable

import java.io.File

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class LogRepositoryImpl(val httpClient: RestHttpClient) : LogRepository {
	// Uploads a single log file and deletes it once the upload has gone through
	private fun uploadLogFile(file: File): Observable<File> = file
		.let { logFile -> RequestBody.Companion.create("multipart/form-data".toMediaTypeOrNull(), logFile) }
		.let { body -> httpClient.logRoutes.uploadLogFile((body)) }
		.map { file }
		.doOnNext { file.delete() }

	/**
	 * Folding with concatWith chains the uploads so each starts only after the previous completes.
	 * An error ends the chain, leaving later files on disk. No files yields an empty observable.
	 */
	override fun uploadLogs(): Observable<File> =
		RenbeviaLog.getFilesToUpload().fold(Observable.empty<File>()) { uploads, file ->
			uploads.concatWith(uploadLogFile(file))
		}
}
