/*
 * Runs the sign-in screen: it enables the sign-in button only while both fields have text, then
 * passes the credentials, an optional trip key and the trip id from the host activity to
 * SignInPresenter. The presenter answers through the SignInInteractor methods, and each one that
 * receives the progress dialog first runs resetState. Navigation goes to the host activity, which
 * onAttach requires to implement LoginActivityCallbacks. The text watcher, showEmailRequirements
 * and emailNotAllowedOnTrip all restyle the same email requirements label.
 */
package com.renbevia.renbevia.login

import android.content.Context
import android.graphics.Typeface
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.core.content.ContextCompat

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.databinding.LoginSigninFragmentBinding
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.appFlavor

class SignInFragment :  BaseFragment<SignInPresenter>(R.layout.login_signin_fragment), SignInInteractor {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window hits
     * the !! and throws, for example from a presenter callback that arrives after the view is
     * destroyed.
     */
    private var _binding: LoginSigninFragmentBinding? = null
    private val binding: LoginSigninFragmentBinding
        get() = _binding!!

    private val editTextPassword by bindView<EditText>(R.id.fragment_signup_edit_text_password)
    private val editTextUsername by bindView<EditText>(R.id.fragment_signup_edit_text_username)
    private val buttonShowPassword by bindView<Button>(R.id.fragment_login_button_show_password)
    private val buttonResetPassword by bindView<Button>(R.id.fragment_login_button_reset_password)
    private val buttonSignUp by bindView<Button>(R.id.fragment_login_button_sign_up)
    private val buttonSignIn by bindView<Button>(R.id.fragment_login_button_sign_in)

    override val presenter = SignInPresenter(this)

    /* region Compat */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here at attach time means the later `activity as LoginActivityCallbacks` casts
        // in this class can assume the host type.
        if (context is LoginActivityCallbacks) {
            // Nothing
        } else {
            throw RuntimeException(
                "Activity of ${SignInFragment::class.java.simpleName} " +
                    "must implement ${LoginActivityCallbacks::class.java.simpleName}"
            )
        }
    }

    /**
     * Whether the sign-up button shows is decided by the host activity rather than by this
     * fragment.
     */
    private fun hideThingsForState() {
        if (!(activity as LoginActivityCallbacks).shouldShowSignUp()) {
            buttonSignUp.toGone()
        } else {
            buttonSignUp.toVisible()
        }
    }

    private fun checkHasEnoughInfo() {
        // Lengths are not trimmed, so a single space counts. For example, username "a" with an
        // empty password gives false, and " " with "x" gives true.
        val hasEnoughInfo = editTextPassword.length() > 0 && editTextUsername.length() > 0

        buttonSignIn.isEnabled = hasEnoughInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginSigninFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While the requirements label is visible, every username edit puts back the red asterisk
        // and green text. This undoes the red X and red text that emailNotAllowedOnTrip sets, so a
        // corrected email no longer looks rejected.
        val emailRequirementsWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)

                // If we're showing them...
                if (binding.fragmentLoginEmailRequirements.visibility == View.VISIBLE) {
                    binding.fragmentLoginEmailRequirements
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity!!, R.drawable.ic_asterisk_red_24dp),
                            null,
                            null,
                            null
                        )
                    binding.fragmentLoginEmailRequirements
                        .setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.renbevia_green_dark
                            )
                        )
                }
            }
        }

        editTextUsername.addTextChangedListener(emailRequirementsWatcher)

        // Attached to both fields, so editing either one clears any password error and re-checks
        // whether sign-in can be enabled.
        val checkInfoWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                editTextPassword.error = null

                checkHasEnoughInfo()
            }
        }

        editTextPassword.addTextChangedListener(checkInfoWatcher)

        editTextUsername.addTextChangedListener(checkInfoWatcher)

        // Sets the button state once before any typing, since the watchers only fire on later
        // changes.
        checkHasEnoughInfo()

        // The presenter decides from the trip id whether to call back showEmailRequirements.
        presenter.checkIfShouldShowEmailRequirements((activity as LoginActivityCallbacks).tripId)

        // Raises the show/hide button above its overlapping siblings so it stays tappable over the
        // password field.
        buttonShowPassword.bringToFront()
        editTextPassword.typeface = Typeface.DEFAULT

        buttonShowPassword.setOnClickListener {
            // The check compares against the shared instance. Only the visible state switches back
            // to masked, and any other transformation, including the starting one, switches to
            // visible.
            if (editTextPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                editTextPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                buttonShowPassword.text = resources.getString(R.string.show)
            } else {
                editTextPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                buttonShowPassword.text = resources.getString(R.string.hide)
            }
        }

        // The button stays disabled until a presenter callback runs resetState, which blocks
        // repeat taps while a request is pending. The dialog is handed to the presenter so that
        // same callback can dismiss it.
        buttonSignIn.setOnClickListener {
            val dialog = this@SignInFragment.requireContext()
                .progressDialog("Signing In\u2026")
            dialog.show()

            buttonSignIn.isEnabled = false

            presenter.onClickedLogin(
                editTextUsername.getTextValue(),
                editTextPassword.getTextValue(),
                (activity as LoginActivityCallbacks).tripAuthorization.let {
                    if (it is TripKeyAuthorization) it else null
                }?.tripKey,
                (activity as LoginActivityCallbacks).tripId,
                dialog
            )
        }

        buttonResetPassword.setOnClickListener {
            (activity as LoginActivityCallbacks).onForgotPasswordClicked()
        }

        buttonSignUp.setOnClickListener {
            (activity as LoginActivityCallbacks).onSignUpClicked()
        }

        hideThingsForState()

        // The clickable legal text is built only for this flavor.
        if (appFlavor == AppFlavor.RENBEVIA_TRIP_PLANS) {
            val composeView: androidx.compose.ui.platform.ComposeView =
                view.findViewById<ComposeView>(R.id.fragment_login_legal_text)!!
            composeView.setContent {
                // The string resource becomes annotated text whose string annotations carry the
                // link tags that the click handler below reads.
                val annotatedResults = this@SignInFragment.requireContext().resources.getString(
                    R.string.legal_signing_in_you_agree
                ).annotatedString

                // A tap looks up the first annotation covering the tapped offset. Taps outside a
                // tagged range, or on an unknown tag, give no match in the when and do nothing.
                ClickableText(
                    text = annotatedResults,
                    style = TextStyle(color = colorResource(R.color.renbevia_light_gray)),
                    onClick = {
                        val offset = it
                        val tag = annotatedResults.getStringAnnotations(offset, offset)
                            .firstOrNull()?.tag

                        when (tag) {
                            "terms-of-use" -> this@SignInFragment.requireContext()
                                .onClickLegalLinkTripPlans(Constants.URL_TRIP_PLANS_TERMS_OF_USE)
                            "privacy-policy" -> this@SignInFragment.requireContext()
                                .onClickLegalLinkTripPlans(Constants.URL_TRIP_PLANS_PRIVACY_POLICY)
                        }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views past their lifecycle.
        _binding = null
    }

    /**
     * Shared cleanup after a login attempt. The button comes back enabled only if both fields
     * still hold text.
     */
    private fun resetState(dialog: AlertDialog) {
        dialog.dismiss()
        hideSoftKeyboard()
        checkHasEnoughInfo()
    }

    /* endregion Compat */

    /* region Interactor */


    override fun emailNotAllowedOnTrip(dialog: AlertDialog) {
        resetState(dialog)

        // Marks the email as rejected with a red X and red text. The next username edit restores
        // the asterisk style through the watcher in onViewCreated.
        binding.fragmentLoginEmailRequirements
            .setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_x_24dp),
                null,
                null,
                null
            )
        binding.fragmentLoginEmailRequirements
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.renbevia_red
                )
            )
    }

    /**
     * Unlike the other outcomes, this one receives no dialog and does no resetState; the result
     * goes straight to the host activity.
     */
    override fun finishLogin(loginResult: LoginResult) {
        (activity as LoginActivityCallbacks).finishLogin(loginResult)
    }

    override fun notProUserFailure(dialog: AlertDialog) {
        resetState(dialog)

        // Unlike the other failures, this one is reported with a snackbar rather than a dialog.
        view?.snack("This account does not have access to the Renbevia Professional app.", 0)
    }

    override fun showConfirmSignUpScreen(dialog: AlertDialog, signUpInfo: LogInInfo) {
        resetState(dialog)

        (activity as LoginActivityCallbacks).onShowConfirmSignUpScreen(signUpInfo)
    }

    /**
     * Making the label visible is what turns on the username watcher's restyling.
     */
    override fun showEmailRequirements() {
        binding.fragmentLoginEmailRequirements
            .setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_asterisk_red_24dp),
                null,
                null,
                null
            )
        binding.fragmentLoginEmailRequirements.toVisible()
    }

    override fun showEmailVerificationScreen(dialog: AlertDialog) {
        resetState(dialog)
        (activity as LoginActivityCallbacks).onShowEmailVerificationScreen()
    }

    override fun showMFAScreen(dialog: AlertDialog) {
        resetState(dialog)
        (activity as LoginActivityCallbacks).onShowMFAScreen()
    }

    override fun usernameLoginFailure(dialog: AlertDialog) {
        resetState(dialog)

        // This builds a new alert with the fragment's dialog style, separate from the progress
        // dialog that resetState has already dismissed.
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
        builder.setTitle(R.string.dialog_sign_in_failed)
        builder.setMessage(R.string.dialog_sign_in_failed_text)
        // The empty handler adds no action; the button only closes the alert.
        builder.setPositiveButton(R.string.confirm) { dialog, _ -> }
        builder.show()
    }

    override fun usernameLoginSuccess(dialog: AlertDialog) {
        // Only cleans up. No navigation happens in this callback.
        resetState(dialog)
    }

    /* endregion Interactor */

    companion object {
        /**
         * Takes no arguments; all state comes from the host activity and the presenter.
         */
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }
}
