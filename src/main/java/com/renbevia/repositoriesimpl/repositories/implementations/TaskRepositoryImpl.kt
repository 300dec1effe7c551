/*
 * Keeps local Realm task data in step with the server's task routes and exposes Realm queries as
 * observables. Each network method first gets user tokens and calls a task route. Off the main
 * thread, it then opens the default Realm and merges the returned task and any contact, trip
 * report or trip workspace in one transaction. The full refresh first gathers every page into one
 * shared accumulator. A single transaction then deletes local tasks the server no longer returns
 * and merges the rest. The monitor methods query mainRealm instead and must run on the main
 * thread.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.AutocompleteItem
import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripWorkspace
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TaskRepository
import com.renbevia.repositoriesimpl.routes.TaskResponse
import com.renbevia.repositoriesimpl.routes.toRequestParamsObject
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap
import com.renbevia.travefycommon.extensions.add
import com.renbevia.travefycommon.extensions.atMidnightUTC
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.UpdateTaskParams
import io.realm.Realm
import rx.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

class TaskRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Task>(Task::class, httpClient), TaskRepository {
    /**
     * Emits Unit once the fetched task and any associated item in the response are stored; a null
     * response.task is skipped by parseTask rather than failing the stream.
     */
    override fun refreshTask(taskId: Long): Observable<Unit> {
        return HttpClient.userTokensForRequest()
                .flatMap {
                    httpClient.taskRoutes
                            .getTask(it.renbeviaAuthToken, it.cognitoToken, taskId)
                            .map { response ->
                                failOnMainThread("All writes must be done on a background thread")
                                // A fresh default Realm is opened for each response because Realm
                                // instances are confined to the thread that opened them; use
                                // closes it even when the transaction throws.
                                val realm = Realm.getDefaultInstance()
                                realm.use {
                                    // executeTransaction commits both parse calls together, or
                                    // cancels the whole write if either throws.
                                    it.executeTransaction { transactionRealm ->
                                        parseTask(response.task, transactionRealm)
                                        parseAssociatedItem(response, transactionRealm)
                                    }
                                }
                            }
                }
    }

    /**
     * Accumulator shared by every level of the page recursion; its lists are mutated in place, so
     * tasks.size also serves as the next page offset.
     */
    private data class RefreshTasksResponse(
            val tasks: MutableList<Task> = mutableListOf(),
            val contacts: MutableList<Contact> = mutableListOf(),
            val tripReports: MutableList<TripReport> = mutableListOf(),
            val tripWorkspaces: MutableList<TripWorkspace> = mutableListOf()
    )

    // Keeps requesting pages until all tasks reported by the server have been collected
    private fun refreshTasks(response: RefreshTasksResponse?): Observable<RefreshTasksResponse> {
        /**
         * A null argument marks the first request, which starts from empty lists and therefore
         * offset 0.
         */
        val response = response ?: RefreshTasksResponse()
        return HttpClient.userTokensForRequest()
                .flatMap {
                    httpClient.taskRoutes
                            .getTasks(it.renbeviaAuthToken, it.cognitoToken, response.tasks.size)
                            .flatMap {
                                // When unwrap yields no task list, the whole refresh errors with
                                // IllegalStateException instead of treating the page as empty.
                                val networkTasks = unwrap(it.tasks).unwrapped
                                        ?: throw IllegalStateException("Couldn't find networkTasks in tasks json")
                                // Example: with searchTotal 45 and pages of 20, the requests use
                                // offsets 0, 20 and 40, and recursion stops once size reaches 45.
                                response.tasks.addAll(networkTasks)
                                // Optional side lists are appended only when present; an item
                                // repeated across pages is simply merged again by id later.
                                it.contacts?.let { response.contacts.addAll(it) }
                                it.tripReports?.let { response.tripReports.addAll(it) }
                                it.tripWorkspaces?.let { response.tripWorkspaces.addAll(it) }

                                // Recurses with the growing accumulator until the collected count
                                // reaches meta.searchTotal. Each call sends response.tasks.size as
                                // the offset, and an empty page ends the recursion even while
                                // searchTotal stays higher. Missing meta or searchTotal throws
                                // instead.
                                if (response.tasks.size < it.meta!!.searchTotal!! && networkTasks.isNotEmpty()) refreshTasks(response)
                                else Observable.just(response)
                            }
                }
    }

    override fun refreshTasks(): Observable<Unit> {
        // The single transaction runs only after every page has arrived, so an error during paging
        // leaves the database unchanged.
        return refreshTasks(null)
                .map { response ->
                    failOnMainThread("All writes must be done on a background thread")
                    val realm = Realm.getDefaultInstance()
                    realm.use {
                        it.executeTransaction { transactionRealm ->
                            // Remove local tasks that are no longer returned by the server
                            val demons = transactionRealm.where(Task::class.java).findAll()
                            for (task in demons) {
                                if (!response.tasks.any { task.id!! == it.id!! }) task.deleteFromRealm()
                            }
                            // Tasks are merged after the deletion pass, then contacts, trip
                            // reports and workspaces, all in the same transaction.
                            response.tasks.forEach { parseTask(it, transactionRealm) }
                            response.contacts.forEach { parseContact(it, transactionRealm) }
                            response.tripReports.forEach { parseTripReport(it, transactionRealm) }
                            response.tripWorkspaces.forEach { parseTripWorkspace(it, transactionRealm) }
                        }
                    }
                }
    }

    override fun monitorTasks(): Observable<List<Task>> {
        // Throws when called off the main thread, since mainRealm may only be used there; the
        // query covers every stored task.
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return mainRealm.where(Task::class.java)
                .monitorAsync()
    }

    companion object {
        /**
         * Ignores a null task, so callers can pass response.task directly. Otherwise it looks the
         * task up by id and merges the network copy into the existing row, or creates a row with
         * that primary key and merges into it. A null id throws. It must run inside a write
         * transaction, which every caller here provides.
         */
        internal fun parseTask(task: Task?, realm: Realm) {
            task ?: return

            val localTask = realm.findById(Task::class, task.id!!)
            if (localTask != null) localTask.mergeWithNetwork(task, realm)
            else realm.createObjectWithPrimaryKey(Task::class)
                    .mergeWithNetwork(task, realm)
        }

        /**
         * Same merge-or-create step as parseTask for a non-null workspace: findById returning null
         * sends control to the create branch.
         */
        internal fun parseTripWorkspace(networkTripWorkspace: TripWorkspace, realm: Realm) {
            realm.findById(TripWorkspace::class, networkTripWorkspace.id!!)?.let {
                it.mergeWithNetwork(networkTripWorkspace, realm)
            } ?: realm.createObjectWithPrimaryKey(TripWorkspace::class)
                    .mergeWithNetwork(networkTripWorkspace, realm)
        }

        internal fun parseTripReport(networkTripReport: TripReport, realm: Realm) {
            realm.findById(TripReport::class, networkTripReport.id!!)?.let {
                it.mergeWithNetwork(networkTripReport, realm)
            } ?: realm.createObjectWithPrimaryKey(TripReport::class)
                    .mergeWithNetwork(networkTripReport, realm)
        }

        internal fun parseContact(networkContact: Contact, realm: Realm) {
            realm.findById(Contact::class, networkContact.id!!)?.let {
                it.mergeWithNetwork(networkContact, realm)
            } ?: realm.createObjectWithPrimaryKey(Contact::class)
                    .mergeWithNetwork(networkContact, realm)
        }

        /**
         * Merges whichever of contact, trip report and trip workspace are non-null; any
         * combination, including none, is accepted.
         */
        internal fun parseAssociatedItem(response: TaskResponse, realm: Realm) {
            response.contact?.let { parseContact(it, realm) }
            response.tripReport?.let { parseTripReport(it, realm) }
            response.tripWorkspace?.let { parseTripWorkspace(it, realm) }
        }
    }

    /**
     * The stored task comes from the server's reply, not from updateParams, so server-side changes
     * to other fields are kept too.
     */
    override fun updateTask(taskId: Long, updateParams: UpdateTaskParams): Observable<Unit> {
        return HttpClient.userTokensForRequest()
                .flatMap { userTokens ->
                    httpClient.taskRoutes.updateTask(userTokens.renbeviaAuthToken, userTokens.cognitoToken, taskId, updateParams.toRequestParamsObject())
                            .map { response ->
                                failOnMainThread("All writes must be done on a background thread")
                                val realm = Realm.getDefaultInstance()
                                realm.use {
                                    it.executeTransaction { transactionRealm ->
                                        parseTask(response.task, transactionRealm)
                                        parseAssociatedItem(response, transactionRealm)
                                    }
                                }
                            }
                }
    }

    /**
     * Emits the server-assigned id of the new task after it and its associated item are stored
     * locally.
     */
    override fun createTask(createParams: CreateTaskParams): Observable<Long> {
        return HttpClient.userTokensForRequest()
                .flatMap {
                    httpClient.taskRoutes
                            .createTask(it.renbeviaAuthToken, it.cognitoToken, createParams.toRequestParamsObject())
                            .map<Long?> { response ->
                                failOnMainThread("All writes must be done on a background thread")
                                // Declared outside the transaction so the id captured inside the
                                // lambda is still readable after the Realm closes.
                                var taskId: Long? = null

                                val realm = Realm.getDefaultInstance()
                                realm.use {
                                    it.executeTransaction { transactionRealm ->
                                        parseTask(response.task, transactionRealm)
                                        parseAssociatedItem(response, transactionRealm)
                                        taskId = response.task?.id
                                    }
                                }
                                // If the response has no task, taskId is still null here and !!
                                // throws, which errors the stream.
                                return@map taskId!!
                            }
                            .filterOutNulls()
                }
    }

    override fun getAssociatedItemAutocompleteSuggestions(search: String): Observable<List<AutocompleteItem>> {
        return HttpClient.userTokensForRequest()
                .flatMap {
                    httpClient.taskRoutes.associatedItemAutocomplete(it.renbeviaAuthToken, it.cognitoToken, search)
                            .map { response ->
                                failOnMainThread("All writes must be done on a background thread")
                                // The result is captured inside the transaction lambda and
                                // returned after the Realm closes; a null autocompleteResults
                                // becomes an empty list.
                                var autocompleteResults: List<AutocompleteItem>? = null
                                val realm = Realm.getDefaultInstance()
                                realm.use {
                                    it.executeTransaction {
                                        autocompleteResults = response.autocompleteResults.orEmpty()
                                    }
                                }
                                autocompleteResults!!
                            }
                }
    }

    /**
     * Stores the server's copy of the task after completion, so local fields follow whatever the
     * server set.
     */
    override fun markTaskComplete(taskId: Long): Observable<Unit> {
        return HttpClient.userTokensForRequest()
                .flatMap {
                    httpClient.taskRoutes.markTaskComplete(it.renbeviaAuthToken, it.cognitoToken, taskId)
                            .map { response ->
                                failOnMainThread("All writes must be done on a background thread")
                                val realm = Realm.getDefaultInstance()
                                realm.use {
                                    it.executeTransaction { transactionRealm ->
                                        parseTask(response.task, transactionRealm)
                                        parseAssociatedItem(response, transactionRealm)
                                    }
                                }
                            }
                }
    }

    override fun monitorTask(taskId: Long): Observable<Task?> {
        // Throws off the main thread; the query on mainRealm is narrowed to the single task with
        // this id before monitorSingleAsync.
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return where(mainRealm)
                .equalTo("id", taskId)
                .monitorSingleAsync()
    }

    override fun monitorDueTaskCount(): Observable<Int> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        // The cutoff is computed once per call and does not move forward while the observable
        // stays subscribed. If atMidnightUTC gives 00:00 UTC of the current day, then at 15:00 UTC
        // the cutoff is 00:00 UTC the next day, so tasks due today or earlier count.
        val tomorrowMidnight = Date().atMidnightUTC().add(1, TimeUnit.DAYS)
        // Counts only tasks that are active and not complete, emitting the size of each query
        // result.
        return mainRealm.where(Task::class.java)
                .equalTo("isActive", true)
                .equalTo("isComplete", false)
                .lessThan("dueDate", tomorrowMidnight)
                .monitorAsync()
                .map { it.size }
    }

}
