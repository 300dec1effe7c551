/*
 * Ignores the requested modelClass and always builds a new TripReportsViewModel, cast to the
 * requested type T.
 */
package com.renbevia.renbevia.ui.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TripReportsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = TripReportsViewModel() as T
}
