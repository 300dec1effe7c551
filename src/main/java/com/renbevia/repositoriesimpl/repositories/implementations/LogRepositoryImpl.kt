package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.repositories.LogRepository
import com.renbevia.travefycommon.RenbeviaLog

import h9.e_2

import java.io.File

import okhttp3.D_2
import okhttp3.y_2

class LogRepositoryImpl(val httpClient: RestHttpClient) : LogRepository {
	// Uploads a single log file and deletes it once the upload has gone through
	private fun uploadLogFile(file: File): e_2<File> = file
		.let { logFile -> D_2.Companion.g(y_2.e.b("multipart/form-data"), logFile) }
		.let { body -> httpClient.logRoutes.uploadLogFile((body)) }
		.G { file }
		.t { file.delete() }

	/**
	 * Uploads are chained one file at a time from an empty result; with no files to upload,
	 * nothing is sent.
	 */
	override fun uploadLogs(): e_2<File> =
		RenbeviaLog.getFilesToUpload().fold(e_2.v<File>()) { uploads, file ->
			uploads.k(uploadLogFile(file))
		}
}
