package com.renbevia.repositoriesimpl.repositories

import h9.e_2

import java.io.File

/**
 * The emitted file is the one produced by the upload.
 */
interface LogRepository {

    fun uploadLogs(): e_2<File>
}
