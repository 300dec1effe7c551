/*
 * Runs the reset-password screen. The user types a confirmation code and a new password, and the
 * submit button is enabled only when the code is non-empty and the password has at least 10
 * characters. On submit, the code, the username from the arguments and a progress dialog go to the
 * presenter. The presenter reports back through resetPasswordSuccess or resetPasswordFailure,
 * which dismiss that dialog. The host activity must implement LoginActivityCallbacks, and binding
 * may be used only between onCreateView and onDestroyView.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.databinding.LoginResetPasswordFragmentBinding

/**
 * The username, kept in the arguments, is sent with the confirmation code and new password on
 * submit, and it cannot be edited on this screen.
 */
class ResetPasswordFragment : BaseFragment<ResetPasswordPresenter>(R.layout.login_reset_password_fragment),
    ResetPasswordInteractor {
    /**
     * The !! throws if the argument is absent, so the fragment must be built through newInstance.
     */
    val username: String get() = requireArguments().getString(USERNAME_ARG)!!

    /**
     * This is set in onCreateView and cleared in onDestroyView, so binding throws outside that
     * window.
     */
    private var _binding: LoginResetPasswordFragmentBinding? = null
    private val binding get() = _binding!!

    private val editTextConfirmationCode: EditText by bindView(
        R.id.login_reset_password_fragment_edittext_confirmation_code
    )

    private val editTextNewPassword: EditText by bindView(
        R.id.login_reset_password_fragment_edittext_newpassword
    )
    private val buttonSubmit: Button by bindView(
        R.id.login_reset_password_fragment_button_submit
    )

    private val buttonCancel: Button by bindView(
        R.id.login_reset_password_fragment_button_cancel
    )

     /**
      * The presenter receives this fragment as its interactor, so its results come back to
      * resetPasswordSuccess and resetPasswordFailure below.
      */
     override val presenter: ResetPasswordPresenter = ResetPasswordPresenter(this)

    companion object {
        private const val USERNAME_ARG = "username"

        // The username goes into the arguments Bundle rather than a field, so it is still there
        // when the framework recreates the fragment.
        fun newInstance(username: String) =
            ResetPasswordFragment().apply { arguments = Bundle().apply { putString(USERNAME_ARG, username) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fails at attach time, so the later casts of activity to LoginActivityCallbacks in
        // click handlers cannot fail.
        if (context !is LoginActivityCallbacks) {
            throw RuntimeException("Activity of ${ResetPasswordFragment::class.java.simpleName} must implement LoginActivityCallbacks")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = LoginResetPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is disabled to block repeat submits while the request runs. resetState turns
        // it back on through checkHasEnoughInfo once the presenter answers.
        buttonSubmit.setOnClickListener {
            val dialog = requireContext().progressDialog("Resetting Password…")
            dialog.show()
            buttonSubmit.isEnabled = false
            requireActivity().hideSoftKeyboard()
            presenter.onClickedSubmit(
                editTextConfirmationCode.getTextValue(),
                username,
                editTextNewPassword.getTextValue(),
                dialog
            )
        }

        buttonCancel.setOnClickListener {
            val currentActivity = requireActivity()
            currentActivity.hideSoftKeyboard()
            (activity as LoginActivityCallbacks).onBackToSignInClicked()
        }

        // Each edit to the code re-checks whether submit may be enabled.
        editTextConfirmationCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkHasEnoughInfo()
            }
        })

        editTextNewPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)

                // This swaps the requirement icon. For example, 9 characters shows the unchecked
                // circle and 10 shows the check mark.
                if (meetsPasswordMinimumRequirements(editable.toString())) {
                    binding.loginResetPasswordFragmentPasswordRequirements
                        .setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                activity!!,
                                R.drawable.ic_baseline_check_circle_outline_24
                            ),
                            null,
                            null,
                            null
                        )
                } else {
                    binding.loginResetPasswordFragmentPasswordRequirements
                        .setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                activity!!,
                                R.drawable.ic_radio_button_unchecked_black_24dp
                            ),
                            null,
                            null,
                            null
                        )

                }

                checkHasEnoughInfo()
            }
        })

        // The watcher only runs after a text change, so the icon starts as unchecked here.
        binding.loginResetPasswordFragmentPasswordRequirements
            .setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    requireActivity(),
                    R.drawable.ic_radio_button_unchecked_black_24dp
                ),
                null,
                null,
                null
            )

        // This sets the first enabled state, and with both fields empty submit starts disabled.
        checkHasEnoughInfo()

        binding.loginResetPasswordFragmentButtonShowpassword.setOnClickListener {

            // This compares against the HideReturns singleton, so any other transformation counts
            // as hidden. The first click then reveals the text and relabels the button "hide".
            if (editTextNewPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {

                editTextNewPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()

                binding.loginResetPasswordFragmentButtonShowpassword.text =
                    resources.getString(R.string.action_show_password)

            } else {
                editTextNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.loginResetPasswordFragmentButtonShowpassword.text =
                    resources.getString(R.string.action_hide_password)
            }
        }

        // Being set last, this is the listener that runs for cancel, and it returns to sign-in
        // through the host activity.
        buttonCancel.setOnClickListener {

            (activity as LoginActivityCallbacks).onBackToSignInClicked()
        }

    }

    /**
     * The dialog is dismissed first, then the host activity navigates back to sign-in.
     */
    override fun resetPasswordSuccess(dialog: AlertDialog) {
        resetState(dialog)
        requireActivity().let { (it as LoginActivityCallbacks).onBackToSignInClicked() }
    }

    /**
     * view?. skips the snackbar if the view is already gone. The same message is shown for every
     * failure, including blank input that the presenter rejects.
     */
    override fun resetPasswordFailure(dialog: AlertDialog) {
        resetState(dialog)
        view?.snack(
            "Your password can't be too easy to guess or a common password. " +
                    "It should not include your name or email. " +
                    "Check your confirmation code, new password and email address and try again.")
    }

    /**
     * This is the shared cleanup for both outcomes, and it re-enables submit if the inputs still
     * qualify.
     */
    private fun resetState(dialog: AlertDialog){
        dialog.dismiss()
        checkHasEnoughInfo()
    }

    /**
     * Length is the only rule checked, and 10 or more characters passes.
     */
    private fun meetsPasswordMinimumRequirements(password: String): Boolean {
        return password.length >= 10

    }

    /**
     * Submit is enabled only when the code is non-empty and the password passes
     * meetsPasswordMinimumRequirements.
     */
    private fun checkHasEnoughInfo()  {
        buttonSubmit.isEnabled = (editTextConfirmationCode.length() > 0 &&
                meetsPasswordMinimumRequirements(editTextNewPassword.text.toString()))
    }

}
