/*
 * Turns three Rx streams for one user (profile, due-task count and analytics data) into one
 * StateFlow of HomeUiState. fetchData resets the state and starts all three. The view and
 * timeframe setters store the Compose-observed selection, mark the graph as loading and restart
 * only the analytics request. Each stream writes through copy, so it changes only its own fields,
 * and every subscription is unsubscribed before being replaced and again in onCleared.
 */
package com.renbevia.renbevia.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.routes.AnalyticsDataResponse
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.MixpanelService
import com.renbevia.servicesimpl.services.TaskService
import com.renbevia.servicesimpl.services.UsageEventService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.servicesimpl.services.implementations.MixpanelServiceImpl
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class HomeViewModel(val userId: Long) : ViewModel() {
    
    /**
     * Held so each update method and onCleared can cancel the running stream; null until the first
     * fetchData.
     */
    private var taskDueCountSubscription: Subscription? = null
    private var displayNameSubscription: Subscription? = null
    private var analyticsDataSubscription: Subscription? = null
    
    /**
     * Private mutable source; screens read it through the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    /**
     * Mapped to a boolean for getAnalyticsData: 0 passes true, and any other value, such as 1,
     * passes false.
     */
    var selectedViewOption by mutableStateOf(0)
        private set
    var selectedTimeframeOption by mutableStateOf(0)
        private set
    
    private val taskService: TaskService = ServiceLocator.taskService
    private val userService: UserService = ServiceLocator.userService
    private val usageEventService: UsageEventService = ServiceLocator.usageEventService
    private val mixpanelService: MixpanelService = ServiceLocator.mixpanelService
    
    /**
     * The previous subscription is unsubscribed before being replaced, so after a timeframe or
     * view change an earlier request can no longer emit into the state.
     */
    private fun updateAnalyticsData() {
        analyticsDataSubscription?.unsubscribe()
        // On success the four analytics fields are replaced and the widget is marked SUCCESS; on
        // error only the widget state changes, so figures already in the state stay.
        analyticsDataSubscription = usageEventService.getAnalyticsData(selectedViewOption == 0, selectedTimeframeOption)
            .subscribeOnMainThread(
                onNext = { res: AnalyticsDataResponse ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            tripViewsThisMonth = res.totalTripViews,
                            increasePercentage = res.totalTripViewsChangePercentage,
                            viewsByType = res.viewsByType,
                            viewsByDay = res.viewsByDay,
                            analyticsWidgetState = AnalyticsWidgetState.SUCCESS
                        )
                    }
                },
                onError = {
                    _uiState.update { currentState ->
                        currentState.copy(
                            analyticsWidgetState = AnalyticsWidgetState.ERROR
                        )
                    }
                }
            )
    }
    
    
    /**
     * The name prefers fullName, then username, then an empty string when both, or the user
     * itself, are null; hasTeam is true only when teamId is present.
     */
    private fun updateDisplayName() {
        displayNameSubscription?.unsubscribe()
        displayNameSubscription = userService.monitorUserAsync(userId)
            .subscribeOnMainThread(
                onNext = { user: User? ->
                    val fullName: String? = user?.fullName
                    val username: String? = user?.username
                    val displayName: String? = fullName ?: username
                    val hasTeam =  user?.teamId != null
                    _uiState.update { currentState ->
                        currentState.copy(
                            displayName = displayName ?: "",
                            hasTeam = hasTeam
                        )
                    }
                }
            )
    }
    
    /**
     * Each emitted count replaces taskDueCount directly.
     */
    private fun updateTaskDueCount() {
        taskDueCountSubscription?.unsubscribe()
        taskDueCountSubscription = taskService.monitorDueTaskCount()
            .subscribeOnMainThread(
                onNext = { count: Int ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            taskDueCount = count
                        )
                    }
                }
            )
    }
    
    fun fetchData(loadingState : AnalyticsWidgetState = AnalyticsWidgetState.FULL_LOADING) {
        // Reset first so values from an earlier load are dropped before the new subscriptions
        // start emitting; the chosen loading state is then laid over the defaults.
        _uiState.value = HomeUiState()
        _uiState.update { currentState ->
            currentState.copy(analyticsWidgetState = loadingState)
        }
        // Logged on every call, including refreshes that pass a different loading state.
        mixpanelService.track(
            MixpanelServiceImpl.MixpanelEvent.LOAD_ANALYTICS,
            JSONObject("{ \"source\": \"mobile\" }")
        )
        // Each of these cancels its previous subscription, so repeated fetchData calls don't stack
        // streams.
        updateDisplayName()
        updateTaskDueCount()
        updateAnalyticsData()
    }
    
    /**
     * Stops all three streams so no callback writes into a cleared view model.
     */
    override fun onCleared() {
        taskDueCountSubscription?.unsubscribe()
        displayNameSubscription?.unsubscribe()
        analyticsDataSubscription?.unsubscribe()
        super.onCleared()
    }

    fun setTimeframeOption(option: Int) {
        // Stored before updateAnalyticsData runs, because that method reads the field to build the
        // request; GRAPH_LOADING leaves the other fields in place.
        selectedTimeframeOption = option
        _uiState.update { currentState ->
            currentState.copy(
                analyticsWidgetState = AnalyticsWidgetState.GRAPH_LOADING
            )
        }
        updateAnalyticsData()
    }

    fun setViewOption(option: Int) {
        // Same order as the timeframe setter: the new view option must be in place before the
        // request is rebuilt.
        selectedViewOption = option
        _uiState.update { currentState ->
            currentState.copy(
                analyticsWidgetState = AnalyticsWidgetState.GRAPH_LOADING
            )
        }
        updateAnalyticsData()
    }
}
