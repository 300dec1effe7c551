/*
 * Shows the confirmation-code screen and forwards submit, resend and back-to-sign-in taps to
 * EmailVerificationPresenter, which reports results through the EmailVerificationInteractor
 * callbacks below. Submit and resend each open a progress dialog, disable both buttons and pass
 * the dialog to the presenter. The failure and success callbacks then dismiss it and re-enable the
 * buttons through resetState. The host activity must implement LoginActivityCallbacks, which
 * supplies the trip authorization and handles finishing login and returning to sign-in. Instances
 * are built with newInstance so that the arguments exist.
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
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.showSoftKeyboard
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripKeyAuthorization

/**
 * Whether this confirms a sign-up, and the sign-up info, are kept in the arguments, so a fragment
 * the system recreates from saved state keeps them.
 */
class EmailVerificationFragment : BaseFragment<EmailVerificationPresenter>(R.layout.fragment_email_verification),
    EmailVerificationInteractor {
    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments.
     */
    private val isConfirmSignUp get() = requireArguments().getBoolean(IS_CONFIRM_SIGN_UP_ARG)
    /**
     * Null when newInstance was called without sign-up info.
     */
    private val signUpInfo get() = requireArguments().getSerializable(SIGN_UP_INFO_ARG) as LogInInfo?
    private val editTextConfirmationCode: EditText by bindView(R.id.editTextFragmentEmailVerificationConfirmationCode)
    private val buttonSubmit: Button by bindView(R.id.buttonFragmentEmailVerificationSubmit)
    private val buttonResendCode: Button by bindView(R.id.buttonFragmentEmailVerificationResendCode)
    private val backToSignButton: Button by bindView(R.id.buttonFragmentEmailVerificationBackToSignIn)

    /**
     * The fragment passes itself as the interactor that the presenter calls back.
     */
    override val presenter = EmailVerificationPresenter(this)

    private fun checkHasEnoughInfo() {
        // Submit is enabled only once at least one character is typed.
        buttonSubmit.isEnabled = editTextConfirmationCode.length() > 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked here so that the later casts of activity to LoginActivityCallbacks hold; an
        // activity without it throws as soon as the fragment attaches.
        if (context !is LoginActivityCallbacks) {
            throw RuntimeException(
                "Activity of ${EmailVerificationFragment::class.java.simpleName} must implement LoginActivityCallbacks")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonSubmit.setOnClickListener {
            val alertDialog = requireContext().progressDialog("Verifying…")
            alertDialog.show()

            // Both buttons stay disabled until a presenter callback runs resetState, so a second
            // request cannot start while one is pending.
            buttonSubmit.isEnabled = false
            buttonResendCode.isEnabled = false

            requireActivity().hideSoftKeyboard()

            // Only a TripKeyAuthorization yields a trip key; any other authorization, or none,
            // passes null.
            val tripKey = (activity as LoginActivityCallbacks).tripAuthorization as? TripKeyAuthorization
            presenter.onClickedSubmit(
                editTextConfirmationCode.getTextValue(), isConfirmSignUp, signUpInfo, tripKey?.tripKey, alertDialog)
        }

        buttonResendCode.setOnClickListener {
            val alertDialog = requireContext().progressDialog("Resending…")
            alertDialog.show()

            buttonSubmit.isEnabled = false
            buttonResendCode.isEnabled = false

            requireActivity().hideSoftKeyboard()

            presenter.onClickedResendCode(alertDialog, isConfirmSignUp, signUpInfo)
        }

        backToSignButton.setOnClickListener {
            requireActivity().hideSoftKeyboard()
            // The presenter is told first, then the activity navigates back.
            presenter.backToSignInTapped()
            (activity as LoginActivityCallbacks).onBackToSignInClicked()
        }

        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                checkHasEnoughInfo()
            }
        }

        editTextConfirmationCode.requestFocus()
        requireActivity().showSoftKeyboard()

        editTextConfirmationCode.addTextChangedListener(textWatcher)

        // The watcher fires only on later edits, so the initial button state is set here.
        checkHasEnoughInfo()
    }

    /**
     * Undoes what the click handlers changed; both buttons are re-enabled regardless of what the
     * code field holds.
     */
    private fun resetState(dialog: AlertDialog) {
        dialog.dismiss()
        buttonResendCode.isEnabled = true
        buttonSubmit.isEnabled = true
        hideSoftKeyboard()
    }

    override fun resendCodeFailed(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack("There was a problem resending the code. Please try again.")
    }

    override fun resendCodeSuccess(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack("Verification code was sent.")
    }

    override fun confirmationFailure(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack("Something went wrong. Check that you have the correct code and try again.")
    }

    /**
     * Only resets the screen; no message is shown.
     */
    override fun confirmationSuccess(dialog: AlertDialog) {
        resetState(dialog)
    }

    override fun notProUserFailure(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack("This account does not have access to the Renbevia Professional app.", Snackbar.LENGTH_LONG)
    }

    /**
     * Hands the result to the activity without dismissing any dialog.
     */
    override fun finishLogin(loginResult: LoginResult) {
        (activity as LoginActivityCallbacks).finishLogin(loginResult)
    }

    /**
     * Resets the screen, shows the message, then sends the user back to sign-in.
     */
    override fun errorFinishingLogin(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack("Something went wrong. Please try signing in again.", Snackbar.LENGTH_LONG)
        (activity as LoginActivityCallbacks).onBackToSignInClicked()
    }

    companion object {
        private const val IS_CONFIRM_SIGN_UP_ARG = "isConfirmSignUp"
        private const val SIGN_UP_INFO_ARG = "signUpInfo"

        /**
         * The defaults describe a plain verification with no sign-up info; both values are stored
         * in the arguments that isConfirmSignUp and signUpInfo read.
         */
        fun newInstance(isConfirmSignUp: Boolean = false, signUpInfo: LogInInfo? = null) =
            EmailVerificationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CONFIRM_SIGN_UP_ARG, isConfirmSignUp)
                    putSerializable(SIGN_UP_INFO_ARG, signUpInfo)
                }
            }
    }
}
