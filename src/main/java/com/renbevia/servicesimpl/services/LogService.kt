package com.renbevia.servicesimpl.services

import h9.e_2

import java.io.File

interface LogService {
    /**
     * Emits the log file that was uploaded.
     */
    fun uploadLogs(): e_2<File>
}
