/*
 * Runs the confirmation-code step of sign-in. The user types a code and taps submit, and the code
 * plus any trip key goes to MFAPresenter. The presenter answers through the MFAInteractor
 * callbacks here, which dismiss the progress dialog, show a snackbar or pass navigation to the
 * host activity. The submit button is enabled only while the code field holds text. Each cast of
 * activity to LoginActivityCallbacks relies on the check in onAttach.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.showSoftKeyboard
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.textValue
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.travefycommon.TripKeyAuthorization

class MFAFragment : BaseFragment<MFAPresenter>(
    layoutId = R.layout.fragment_mfa
), MFAInteractor {

    companion object {
        fun newInstance(): MFAFragment = MFAFragment()
    }

    private val editTextConfirmationCode : EditText by bindView(R.id.confirmation_code)
    private val buttonSubmit: Button by bindView(R.id.verify_codes_next_button)
    private val backToSignButton : Button by bindView(R.id.verify_codes_back_button)

    /**
     * This fragment is passed in as the interactor, so results from the presenter come back to the
     * callbacks below.
     */
    override val presenter = MFAPresenter(this)

    // Interactor
    override fun notProUserFailure(dialog: AlertDialog) {
        resetState(dialog)

        view?.snack("This account does not have access to the Renbevia Professional app.", Snackbar.LENGTH_LONG)
    }

    override fun confirmationFailure(dialog: AlertDialog) {
        resetState(dialog)

        view?.snack("Something went wrong. Check that you have the correct code and try again.")
    }

    /**
     * Unlike the other failures, this one also sends the user back to the sign-in screen.
     */
    override fun errorFinishingLogin(dialog: AlertDialog) {
        resetState(dialog)

        view?.snack("Something went wrong. Please try signing in again.", Snackbar.LENGTH_LONG)

        (activity as LoginActivityCallbacks).onBackToSignInClicked()
    }

    override fun showEmailVerificationScreen(dialog: AlertDialog) {
        resetState(dialog)

        (activity as LoginActivityCallbacks).onShowEmailVerificationScreen()
    }

    override fun confirmationSuccess(dialog: AlertDialog) {
        resetState(dialog)
    }

    override fun finishLogin(loginResult: LoginResult) {
        (this.activity as LoginActivityCallbacks).finishLogin(loginResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host activity that lacks LoginActivityCallbacks fails here at attach time, not later
        // at one of the casts on a click or callback.
        if (context !is LoginActivityCallbacks) {
            throw RuntimeException("Activity of ${MFAFragment::class.java.simpleName} must implement " +
                    "LoginActivityCallbacks")
        }
    }

    // Private
    private fun checkHasEnoughInfo() {
        // An empty field disables submit, and any character enables it, even whitespace. The
        // presenter then rejects blank input.
        buttonSubmit.isEnabled = (editTextConfirmationCode.length() > 0)
    }

    /**
     * Every result callback except finishLogin uses this. It closes the progress dialog shown on
     * submit and recomputes the button state, which re-enables the submit button that the click
     * handler turned off.
     */
    private fun resetState(dialog: AlertDialog) {
        dialog.dismiss()
        hideSoftKeyboard()
        checkHasEnoughInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editTextConfirmationCode.requestFocus()
        requireActivity().showSoftKeyboard()

        buttonSubmit.setOnClickListener {
            // The progress dialog is passed to the presenter so that whichever result callback
            // runs can dismiss it.
            val progressDialog = requireContext().progressDialog("Confirming\u2026")
            progressDialog.show()
            buttonSubmit.isEnabled = false
            requireActivity().hideSoftKeyboard()

            // Only a TripKeyAuthorization supplies a trip key. Any other authorization sends null.
            val tripKey = (activity as LoginActivityCallbacks).tripAuthorization.let {
                when (it) {
                    is TripKeyAuthorization -> it.tripKey
                    else -> null
                }
            }

            presenter.onClickedSubmit(
                editTextConfirmationCode.textValue,
                tripKey,
                progressDialog)
        }

        backToSignButton.setOnClickListener {
            requireActivity().hideSoftKeyboard()

            (activity as LoginActivityCallbacks).onBackToSignInClicked()
        }

        editTextConfirmationCode.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(editable: Editable?) {
                checkHasEnoughInfo()
            }
        })

        // Sets the starting state: the field is empty, so submit begins disabled.
        checkHasEnoughInfo()
    }
}
