/*
 * Supplies the trip id that ManageClientViewModel needs, since the default factory cannot pass
 * constructor arguments.
 */
package com.renbevia.renbevia.ui.trip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ManageClientViewModelFactory(
    val tripId: Long
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ManageClientViewModel(tripId) as T
    }
}
