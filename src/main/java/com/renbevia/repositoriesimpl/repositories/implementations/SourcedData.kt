/*
 * Pairs data with its Source; data defaults to null and stays mutable.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

data class SourcedData<T>(val source: Source, var data: T? = null)
