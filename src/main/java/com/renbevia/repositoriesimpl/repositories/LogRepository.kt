/*
 * Declares one upload call whose Observable emits a java.io.File rather than Unit.
 */
package com.renbevia.repositoriesimpl.repositories

import rx.Observable

import java.io.File

interface LogRepository {

    fun uploadLogs(): Observable<File>
}
