/*
 * Shows which user is logged in and offers two choices: log out and switch accounts, which the
 * host activity handles, or return to that user's trip list. The presenter looks up the logged-in
 * user when the view is created to fill the prompt label. It looks the user up again on the return
 * tap to get the id passed to the host's onGoToTripsList.
 */
package com.renbevia.renbevia.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.databinding.LoginLogouttaggedtripFragmentBinding

class LogOutTaggedTripFragment: BaseFragment<LogOutTaggedTripPresenter>(R.layout.login_logouttaggedtrip_fragment),
    LogOutTaggedTripInteractor {
    companion object {
        fun newInstance() = LogOutTaggedTripFragment()
    }

    private var _binding: LoginLogouttaggedtripFragmentBinding? = null
    private val binding get() = _binding!!

    override val presenter = LogOutTaggedTripPresenter(this)


    override fun onCreateView(inflater: LayoutInflater, items: ViewGroup?, bundle: Bundle?): View {
        _binding = LoginLogouttaggedtripFragmentBinding.inflate(inflater, items, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The label is filled asynchronously; onCurrentUsernameRetrieved writes into the binding
        // when the lookup delivers a user.
        presenter.getCurrentUserInfo()

        // The activity cast assumes the host implements LoginActivityCallbacks.
        binding.loginLogouttaggedtripFragmentLogoutbutton.setOnClickListener {
            (activity as LoginActivityCallbacks).onLogoutAndSwitchAccountsClicked()
        }

        binding.loginLogouttaggedtripFragmentReturntotrips.setOnClickListener {
            presenter.tappedReturnToTrips()
        }
    }

    override fun onCurrentUsernameRetrieved(username: String) {
        binding.loginLogouttaggedtripFragmentLabel.text = getString(R.string.login_logouttaggedtrip_fragment_prompt, username)
    }

    override fun onReturnToTripsList(userId: Long) {
        (activity as LoginActivityCallbacks).onGoToTripsList(userId)
    }
}
