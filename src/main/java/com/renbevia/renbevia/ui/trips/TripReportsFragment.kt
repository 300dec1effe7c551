package com.renbevia.renbevia.ui.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renbevia.renbevia.core.uibases.UserAccessible
import com.renbevia.renbevia.core.uibases.UserOptionallyAccessible
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.appFlavor

/**
 * A `Fragment` that displays a list of trip reports using Jetpack Compose.
 * This fragment integrates with the `TripReportsViewModel` to manage data and handle navigation.
 * It implements the `TripReportsNavigationInteractor` interface for navigation callbacks.
 */
class TripReportsFragment : Fragment(), TripReportsNavigationInteractor {
	private lateinit var viewModel: TripReportsViewModel

	/**
	 * Handles events sent from the UI or external sources.
	 *
	 * @param event The event to process.
	 */
	private fun handleEvent(event: TripReportsViewModel.Event) {
		// Every UI event is forwarded unchanged; the ViewModel owns all handling.
		viewModel.handleEvent(event)
	}

	/**
	 * Retrieves the user authorization from the host activity.
	 *
	 * @return The `UserAuthorizable` instance if available; otherwise, `null`.
	 */
	fun getUserAuthorization(): UserAuthorizable? {
		// A UserAccessible host is checked first; the optional host is only consulted if the first
		// cast fails or yields null, and a host of neither type gives null.
		return (activity as? UserAccessible)?.userAuthorization
			?: (activity as? UserOptionallyAccessible)?.userAuthorization
	}

	/**
	 * Called to create the view hierarchy of the fragment.
	 *
	 * @param inflater The `LayoutInflater` to inflate the layout.
	 * @param container The parent view to attach the layout to.
	 * @param savedInstanceState State of the fragment if previously saved.
	 * @return The view hierarchy root. The root view must be non-null.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Build view model.
		viewModel = ViewModelProvider(
			this,
			TripReportsViewModelFactory()
		)[TripReportsViewModel::class.java]

		// Assign navigation interactor.
		viewModel.navigationInteractor = this

		// Send initial view created event.
		viewModel.handleEvent(
			TripReportsViewModel.Event.ViewCreated(
				userAuthorization = getUserAuthorization(),
				applicationContext = requireContext().applicationContext
			)
		)

		// The ViewModel is fetched and wired before the view is returned, so ViewCreated reaches
		// it before any composition collects state.
		return ComposeView(requireContext()).apply {
			// Composition is disposed with the view tree lifecycle rather than on detach, so it
			// survives detach/reattach of the fragment view and ends when that view is destroyed.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				// Collection pauses below the started lifecycle state, so background updates do
				// not recompose an invisible screen.
				val uiState = viewModel.state.collectAsStateWithLifecycle()
				TripReports(
					handleEvent = { event: TripReportsViewModel.Event -> handleEvent(event) },
					state = uiState.value,
					appFlavor = appFlavor
				)
			}
		}
	}

	/**
	 * Navigates to the Trip Days screen to view details of the selected trip.
	 *
	 * @param tripAuthorization The authorization details for the trip.
	 * @param tripId The ID of the selected trip.
	 */
	override fun onOpenTrip(tripAuthorization: TripAuthorization, tripId: Long) {
		// viewingAsTripUserId is null, so the trip opens as the signed-in user sees it.
		startActivity(
			TripDaysActivity.defaultIntent(
				context = requireContext(),
				tripAuthorization = tripAuthorization,
				tripId = tripId,
				viewingAsTripUserId = null
			)
		)
	}

	companion object {
		/**
		 * Creates a new instance of `TripReportsFragment`.
		 *
		 * @return A new `TripReportsFragment` instance.
		 */
		fun newInstance(): TripReportsFragment {
			return TripReportsFragment()
		}
	}
}
