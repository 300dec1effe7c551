/*
 * Builds BaseTripsViewModel from the stored user id and authorization whatever class is asked for,
 * so it suits only that view model.
 */
package com.renbevia.renbevia.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbevia.travefycommon.UserAuthorizable

class BaseTripsViewModelFactory(
    val userId: Long,
    val userAuthorization: UserAuthorizable
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BaseTripsViewModel(userId, userAuthorization) as T
}
