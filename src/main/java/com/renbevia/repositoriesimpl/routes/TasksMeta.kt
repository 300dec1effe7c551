/*
 * Counts returned with a task list: the overall total and the search-matched total, both nullable.
 */
package com.renbevia.repositoriesimpl.routes

class TasksMeta {
    var total: Int? = null
    var searchTotal: Int? = null
}
