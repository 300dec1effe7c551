/*
 * Holds the editable state of one task for a detail/edit screen. On construction it subscribes to
 * a refresh of the task and to the task's stream. Each emitted task is copied into the public
 * mutable fields and published through taskMonitor. Separate methods look up display info for an
 * associated contact, trip report or trip workspace, and track the state of the associated-item
 * search flyout. updateTask writes the edited values into the last emitted TaskDisplay and sends
 * them to the service, so it does nothing until the stream has emitted at least once.
 */
package com.renbevia.renbevia.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.ContactService
import com.renbevia.servicesimpl.services.TaskService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.TripWorkspaceService
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.tasks.TaskAssociatedItemType
import com.renbevia.renbevia.tasks.TaskDisplay
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.atMidnightUTC
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.initials
import com.renbevia.travefycommon.params.TaskDueDate
import com.renbevia.repositoriesimpl.models.contactColorResourceName
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault

import rx.Observable
import rx.Subscription

import java.util.Date

class TaskDetailEditViewModel(
    taskId: Long
): ViewModel() {
    private val taskService: TaskService = ServiceLocator.taskService
    private val contactService: ContactService = ServiceLocator.contactService
    private val tripReportService: TripService = ServiceLocator.tripService
    private val tripWorkspaceService: TripWorkspaceService = ServiceLocator.tripWorkspaceService

    /**
     * Holds the most recent TaskDisplay from the monitor stream; updateTask uses it as the base
     * object for saving.
     */
    val taskMonitor: MutableLiveData<TaskDisplay> by lazy { MutableLiveData<TaskDisplay>() }

    var isComplete: Boolean = false
    var title: String = ""
    /**
     * Placeholder due date of today at midnight UTC, used until the first task emission replaces
     * it.
     */
    var dueDate: TaskDueDate? = TaskDueDate.FixedDueDate(Date().atMidnightUTC())
    /**
     * True selects the fixed-date tab. It is set false only when the emitted due date reports
     * isAutomatic as true, so a null due date also gives true.
     */
    var dueDateTab: Boolean = true
    /**
     * Needs both an id and the TRIP type, so a task linked to a contact, or with no item, gives
     * false.
     */
    val allowAutomaticDueDate: Boolean
        get() = associatedItemId != null && associatedItemType == TaskAssociatedItemType.TRIP

    var dueTimeInMinutes: Long? = null
    var hasReminder: Boolean = false
    var description: String? = null
    var ownedByUserId: Long? = null
    var associatedItemId: Long? = null
    var associatedItemType: TaskAssociatedItemType? = null
    /**
     * Cached by the doOnNext of each monitor method and by selectSuggestion; clearAssociatedItem
     * resets it.
     */
    var taskAssociatedItemDisplayInfo: TaskAssociatedItemDisplayInfo? = null
    var searchSuggestions: List<TaskAssociatedItemSuggestion>? = null
    var isLoadingSuggestions: Boolean = false
    var isShowingSuggestionFlyout: Boolean = false

    private var initialRefreshSubscription: Subscription? = null
    private var monitorSubscription: Subscription? = null

    init {
        initialRefreshSubscription = refreshTask(taskId)
            .subscribeOnMainThread(onError = { RenbeviaLog.e("Failed to refresh task: ${it.localizedMessage}") })
        // Every emission overwrites all edit fields, so values typed but not yet saved are
        // replaced whenever the stored task changes. A null hasReminder becomes false.
        monitorSubscription = monitorTask(taskId)
            .subscribeOnMainThread(onNext = {
                this.isComplete = it.isComplete
                this.title = it.title
                this.dueDate = it.dueDate
                this.dueDateTab = it.dueDate?.isAutomatic != true
                this.dueTimeInMinutes = it.dueTimeInMinutes
                this.hasReminder = it.hasReminder ?: false
                this.description = it.description
                this.ownedByUserId = it.ownedByUserId
                this.associatedItemId = it.associatedItemId
                this.associatedItemType = it.associatedItemType
                taskMonitor.value = it
            })
    }

    /**
     * Ends both init subscriptions so later service emissions no longer write into this ViewModel.
     */
    override fun onCleared() {
        initialRefreshSubscription?.unsubscribe()
        monitorSubscription?.unsubscribe()
        super.onCleared()
    }

    fun refreshTask(taskId: Long): Observable<Unit> = taskService.refreshTask(taskId)

    private fun monitorTask(taskId: Long): Observable<TaskDisplay> {
        return taskService.monitorTask(taskId)
            .filterOutNulls()
            .map { TaskDisplay(it) }
    }

    /**
     * The result is cached as a side effect of doOnNext, which happens only while a caller is
     * subscribed. A nameless contact shows "(No Name)" with empty initials, and its colour comes
     * from the contact id.
     */
    fun monitorContact(contactId: Long): Observable<TaskAssociatedItemDisplayInfo> {
        return contactService.monitorContact(contactId)
            .filterOutNulls()
            .map { contact ->
                TaskAssociatedItemDisplayInfo(
                    title = contact.name ?: "(No Name)",
                    subtitle = contact.primaryEmailAddress,
                    imageUrl = null,
                    initials = contact.name?.initials() ?: "",
                    contactColorName = contactColorResourceName(contact.id!!)
                )
            }
            .doOnNext { this.taskAssociatedItemDisplayInfo = it }
    }

    /**
     * Trip reports show their date text as the subtitle and carry no initials or contact colour.
     */
    fun monitorTripReport(tripReportId: Long): Observable<TaskAssociatedItemDisplayInfo> {
        return tripReportService.monitorTripReportAsync(tripReportId)
            .filterOutNulls()
            .map {  tripReport ->
                TaskAssociatedItemDisplayInfo(
                    title = tripReport.name ?: "(No Name)",
                    subtitle = tripReport.dateDisplay,
                    imageUrl = tripReport.imageUrlOrDefault,
                    initials = null,
                    contactColorName = null
                )
            }
            .doOnNext { this.taskAssociatedItemDisplayInfo = it }
    }

    /**
     * Workspaces always get the fixed subtitle "Trip" and no initials or colour.
     */
    fun monitorTripWorkspace(tripWorkspaceId: Long): Observable<TaskAssociatedItemDisplayInfo> {
        return tripWorkspaceService.monitorTripWorkspace(tripWorkspaceId)
            .filterOutNulls()
            .map { tripWorkspace ->
                TaskAssociatedItemDisplayInfo(
                    title = tripWorkspace.name ?: "(No Name)",
                    subtitle = "Trip",
                    imageUrl = tripWorkspace.imageUrl,
                    initials = null,
                    contactColorName = null
                )
            }
            .doOnNext { this.taskAssociatedItemDisplayInfo = it }
    }

    /**
     * Clearing the id and type also makes allowAutomaticDueDate false.
     */
    fun clearAssociatedItem() {
        associatedItemId = null
        associatedItemType = null
        taskAssociatedItemDisplayInfo = null
    }

    fun clearSearch() {
        searchSuggestions = null
        isLoadingSuggestions = false
        isShowingSuggestionFlyout = false
    }

    /**
     * Ends the loading state but leaves the flyout's visibility unchanged; it pairs with
     * startLoadingSearch.
     */
    fun updateWithSearchResults(results: List<TaskAssociatedItemSuggestion>) {
        searchSuggestions = results
        isLoadingSuggestions = false
    }

    /**
     * Calls clearSearch first so the flyout closes and old suggestions are dropped as the item is
     * chosen.
     */
    fun selectSuggestion(suggestion: TaskAssociatedItemSuggestion) {
        clearSearch()
        associatedItemId = suggestion.associatedItemId
        associatedItemType = suggestion.associatedItemType
        taskAssociatedItemDisplayInfo = suggestion.displayInfo
    }

    /**
     * Opens the flyout in its loading state before the search results arrive.
     */
    fun startLoadingSearch() {
        isShowingSuggestionFlyout = true
        isLoadingSuggestions = true
    }

    /**
     * An autocomplete type that fromAutocompleteTypeName cannot map yields null, and filterNotNull
     * drops it. A non-numeric identifier makes toLong throw inside map, which reaches the
     * subscriber's onError. A colour name is derived from the identifier for every suggestion, not
     * only for contacts.
     */
    fun search(search: String): Observable<List<TaskAssociatedItemSuggestion>> {
        return taskService.getAssociatedItemAutocompleteSuggestions(query = search)
            .map {
                it.map { autocompleteItem ->
                    val associatedItemType = TaskAssociatedItemType.fromAutocompleteTypeName(autocompleteItem.type)
                    associatedItemType?.let {
                        TaskAssociatedItemSuggestion(
                            associatedItemId = autocompleteItem.identifier.toLong(),
                            associatedItemType = it,
                            displayInfo = TaskAssociatedItemDisplayInfo(
                                title = autocompleteItem.text,
                                subtitle = autocompleteItem.secondaryText,
                                imageUrl = autocompleteItem.imageUrl,
                                initials = autocompleteItem.text.initials(),
                                contactColorName = contactColorResourceName(autocompleteItem.identifier.toLong())
                            )
                        )
                    }
                }.filterNotNull()
            }
    }

    fun updateTask(
        title: String,
        dueDate: TaskDueDate?,
        dueTimeInMinutes: Long?,
        description: String?,
        associatedItemId: Long?,
        associatedItemType: TaskAssociatedItemType?,
        hasReminder: Boolean
    ): Observable<Unit> {
        // If the monitor has not emitted yet, this returns an empty Observable that completes
        // without saving anything.
        val owner = taskMonitor.value
            ?: return Observable.empty()

        // These assignments change the TaskDisplay held by taskMonitor in place, without setValue,
        // so LiveData observers are not notified. isComplete is not a parameter and keeps its
        // emitted value.
        owner.title = title
        owner.dueDate = dueDate
        owner.dueTimeInMinutes = dueTimeInMinutes
        owner.description = description
        owner.associatedItemId = associatedItemId
        owner.associatedItemType = associatedItemType
        owner.hasReminder = hasReminder

        // The params come from the changed object, and the id is the one from the emitted task,
        // not a separate argument.
        val updateParams = owner.toUpdateParams()
        return taskService.updateTask(owner.id, updateParams)
    }
}
