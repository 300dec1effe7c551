/*
 * Declares the Retrofit endpoints that list, fetch, complete, create and update tasks, plus a
 * search for items a task can be linked to. Every call sends the same pair of nullable X-AUTH and
 * Authorization headers, and each result arrives as an RxJava Observable. The create and update
 * bodies are built by the toRequestParamsObject extensions in TaskRoutesKt.
 */
package com.renbevia.repositoriesimpl.routes

import rx.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TaskRoutes {

    /**
     * skip is a paging offset. When it is null, Retrofit leaves the skip parameter out of the URL.
     */
    @GET("/mobile-api/v1/tasks")
    fun getTasks(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Query("skip") skip: Int?
    ): Observable<TasksResponse>

    @GET("/mobile-api/v1/tasks/{taskId}")
    fun getTask(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path("taskId") taskId: Long
    ): Observable<TaskResponse>

    /**
     * This PUT sends no body. The task comes back in the same TaskResponse shape as getTask.
     */
    @PUT("/mobile-api/v1/tasks/{taskId}/markComplete")
    fun markTaskComplete(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path("taskId") taskId: Long
    ): Observable<TaskResponse>

    @GET("/mobile-api/v1/tasks/autocompleteSuggestions")
    fun associatedItemAutocomplete(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Query("search") searchTerm: String
    ): Observable<TaskAssociatedItemAutocompleteResponse>

    @POST("/mobile-api/v1/tasks")
    fun createTask(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Body body: CreateTaskParamsRequestObject
    ): Observable<TaskResponse>

    /**
     * The body is an outer wrapper built by UpdateTaskParams.toRequestParamsObject, so the task
     * fields sit one level down inside it. createTask works the same way with its own wrapper.
     */
    @PUT("/mobile-api/v1/tasks/{taskId}")
    fun updateTask(
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path("taskId") taskId: Long,
        @Body body: UpdateTaskParamsRequestObject
    ): Observable<TaskResponse>

}
