/*
 * Drives a screen listing one trip's active clients and exposes its state read-only through
 * uiState. Construction immediately starts a refresh through the trip member service, which sets
 * refreshing to true and back to false when the request completes or fails. Within this class
 * clientList is written only by monitorActiveClients, whose stream replaces the whole list on each
 * emission, so the list stays empty until that method is called. Both Rx subscriptions are kept in
 * fields so onCleared can stop them.
 */
package com.renbevia.renbevia.ui.trip

import androidx.lifecycle.ViewModel

import com.renbevia.repositoriesimpl.models.TripMemberRole
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripMemberService
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.RenbeviaLog

import rx.Subscription

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ManageClientViewModel(val tripId: Long) : ViewModel() {

    /**
     * Only this class mutates state; observers get the read-only view below, and every change goes
     * through update with copy.
     */
    private val _uiState = MutableStateFlow(ManageClientUiState())
    val uiState: StateFlow<ManageClientUiState> = _uiState.asStateFlow()

    private val tripMemberService: TripMemberService = ServiceLocator.tripMemberService

    /**
     * Held so a repeated monitor call and onCleared can stop the earlier stream.
     */
    private var monitorSubscription: Subscription? = null
    private var refreshSubscription: Subscription? = null

    init {
        // Runs once per ViewModel instance, so a configuration change that reuses the instance
        // does not trigger a second refresh.
        refreshClients()
    }

    /**
     * Calling this again unsubscribes the earlier subscription before replacing it.
     */
    fun monitorActiveClients() {
        monitorSubscription?.unsubscribe()
        monitorSubscription = tripMemberService.monitorTripMembers(tripId).subscribeOnMainThread(
            onNext = { members ->
                _uiState.update { state ->
                    // Only active members with the client role are listed
                    state.copy(
                        clientList = members.filter {
                            // A null role gives null from toInt and a null isActive fails the true
                            // check, so a member with either unset is dropped; e.g. a client with
                            // isActive false or null never appears.
                            it.role?.toInt() == TripMemberRole.CLIENT.value && it.isActive == true
                        }
                    )
                }
            }
        )
    }

    /**
     * Unsubscribing stops callbacks from updating state after the ViewModel is gone.
     */
    override fun onCleared() {
        refreshSubscription?.unsubscribe()
        monitorSubscription?.unsubscribe()
        super.onCleared()
    }

    fun refreshClients() {
        // Set before subscribing so the UI shows the refresh at once; each terminal callback below
        // clears it.
        _uiState.update { state ->
            state.copy(refreshing = true)
        }
        // On error a log line is written and refreshing is set back to false.
        refreshSubscription =
            tripMemberService.refreshTripMembers(tripId).subscribeOnMainThread(
                onComplete = {
                    _uiState.update { state ->
                        state.copy(refreshing = false)
                    }
                },
                onError = { throwable ->
                    RenbeviaLog.e("Failed to refresh trip members for trip $tripId: ${throwable.localizedMessage}")
                    _uiState.update { state ->
                        state.copy(refreshing = false)
                    }
                }
            )
    }
}
