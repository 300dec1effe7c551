/*
 * Hosts the home screen in a Compose view and requires its activity to be a
 * UserAuthenticatedActivity. onAttach checks the activity type first. onCreateView then reads the
 * user id from the activity's authorization and builds a HomeViewModel for that user through
 * HomeViewModelFactory. It passes that view model, with the activity-scoped
 * ProNavigationViewModel, to HomeScreen inside RenbeviaTheme.
 */
package com.renbevia.renbevia.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.renbevia.renbevia.core.ProNavigationViewModel
import com.renbevia.renbevia.core.uibases.UserAuthenticatedActivity
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.travefycommon.UserAuthorizable

class HomeFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejecting any other activity at attach time is what makes the unchecked cast in
        // getUserAuthorizable hold while the fragment is attached.
        if (context !is UserAuthenticatedActivity) throw IllegalStateException("Activity of HomeFragment must be a UserAuthenticatedActivity")
    }

    fun getUserAuthorizable(): UserAuthorizable =
        (activity as UserAuthenticatedActivity).userAuthorization

    private val proNavigationViewModel: ProNavigationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val userId = getUserAuthorizable().userId
        val factory = HomeViewModelFactory(userId)
        // The view model is scoped to this fragment, so the factory and its userId take effect
        // only when it is first created. Later view recreations get the existing instance back.
        val viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RenbeviaTheme {
                    HomeScreen(
                        viewModel, proNavigationViewModel,
                    )
                }
            }
        }
    }
}
