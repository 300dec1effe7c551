/*
 * Drives the forgot-password screen: the user types an email, and Submit shows a progress dialog,
 * disables itself and hands the email and dialog to ForgotPasswordPresenter. The presenter replies
 * through the ForgotPasswordInteractor methods. These either dismiss the dialog, re-check the
 * input and show a snackbar, or ask the host activity to open the reset-password screen. Cancel
 * and the reset-screen hand-off go through LoginActivityCallbacks, which onAttach requires the
 * host to implement.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.textValue
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.databinding.LoginForgotpasswordFragmentBinding
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isTripPlans

class ForgotPasswordFragment: BaseFragment<ForgotPasswordPresenter>(R.layout.login_forgotpassword_fragment), ForgotPasswordInteractor {
    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    private var _binding: LoginForgotpasswordFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val editTextEmail:EditText by bindView(R.id.fragmentForgotPassword_email)
    private val buttonSubmit:Button by bindView(R.id.fragmentForgotPassword_tapSubmit)
    private val buttonCancel:Button by bindView(R.id.fragmentForgotPassword_tapCancel)

    override val presenter = ForgotPasswordPresenter(this)


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing at attach time means the later casts of the activity to LoginActivityCallbacks,
        // in Cancel and in showResetPasswordScreen, find a host that implements it.
        if (context !is LoginActivityCallbacks) {
            throw RuntimeException("Activity of " + ForgotPasswordFragment::class.java.simpleName + " must implement LoginActivityCallbacks")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, items: ViewGroup?, bundle: Bundle?): View {
        _binding = LoginForgotpasswordFragmentBinding.inflate(inflater, items, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Only the TripPlans flavor shows the email requirements text, with an icon drawn to its
        // left; every other flavor hides it.
        if (appFlavor.isTripPlans) {
            binding.fragmentForgotPasswordEmailrequirements.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.incognito_tripplans),
                    null,
                    null,
                    null)
        } else {
            binding.fragmentForgotPasswordEmailrequirements.toGone()

        }

        buttonSubmit.setOnClickListener {
            val progressDialog = requireContext().progressDialog("Resetting Password\u2026")
            progressDialog.show()

            // Disabled so a second tap cannot start another request; resetState re-enables it once
            // the presenter reports back.
            buttonSubmit.isEnabled = false
            requireActivity().hideSoftKeyboard()
            presenter.onClickedSubmit(editTextEmail.textValue, progressDialog)
        }

        buttonCancel.setOnClickListener {
            requireActivity().hideSoftKeyboard()
            (activity as LoginActivityCallbacks).onBackToSignInClicked()
        }

        editTextEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkHasEnoughInfo()
            }
        })

        // Runs once up front so Submit starts disabled while the field is empty, before any text
        // change fires the watcher.
        checkHasEnoughInfo()
    }

    override fun forgotPasswordSuccess(progressDialog: AlertDialog) {
        resetState(progressDialog)
        view?.snack("Password reset email has been sent.")
    }

    override fun forgotPasswordFailure(progressDialog: AlertDialog) {
        resetState(progressDialog)
        view?.snack("Something went wrong. Check that you have the correct email and try again.")
    }

    override fun showResetPasswordScreen() {
        (requireActivity() as LoginActivityCallbacks).onShowResetPasswordScreen(editTextEmail.textValue)
    }

    /**
     * Any non-empty text enables Submit, so a lone space enables it; the presenter then treats
     * that as blank and reports failure.
     */
    private fun checkHasEnoughInfo() {
        buttonSubmit.isEnabled = editTextEmail
                .length() > 0
    }

    /**
     * Shared by success and failure: closes the dialog opened on Submit and restores the button to
     * match the current email text.
     */
    private fun resetState(progressDialog: AlertDialog) {
        progressDialog.dismiss()
        checkHasEnoughInfo()
    }

}
