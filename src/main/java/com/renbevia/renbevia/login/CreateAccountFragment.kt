/*
 * Runs a sign-up form: text watchers on the name, email and password fields and a listener on the
 * terms checkbox re-run checkHasEnoughInfo, so submit is enabled only while every requirement
 * holds. Submitting shows a progress dialog, disables the button and hands the entered values to
 * CreateAccountPresenter. The presenter answers through CreateAccountInteractor callbacks, and
 * those that receive the dialog call resetState to dismiss it and recompute the button. The Trip
 * Plans flavor drops the name requirement, gets a Compose header and has its own short-password
 * dialog. The host activity must implement LoginActivityCallbacks, because every cast to it is
 * unchecked.
 */
package com.renbevia.renbevia.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SimpleTextWatcher
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.databinding.LoginCreateaccountFragmentBinding
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.isValidPassword
import com.renbevia.travefycommon.isTripPlans
import com.renbevia.travefycommon.termsOfServiceUrl

class CreateAccountFragment :
	BaseFragment<CreateAccountPresenter>(R.layout.login_createaccount_fragment),
	CreateAccountInteractor {

	/**
	 * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
	 * that window.
	 */
	private val binding: LoginCreateaccountFragmentBinding
		get() = _binding!!
	private var _binding: LoginCreateaccountFragmentBinding? = null
	private val editTextName: EditText by bindView(R.id.login_createaccount_edittext_name)
	private val editTextEmail: EditText by bindView(R.id.login_createaccount_edittext_email)
	private val editTextPassword: EditText by bindView(R.id.login_createaccount_edittext_password)
	private val passwordRequirements: TextView by bindView(R.id.signup_fragment_password_requirements)
	private val buttonShowPassword: Button by bindView(R.id.login_createaccount_button_show_password)
	private val buttonSubmit: Button by bindView(R.id.fragment_create_account_button_submit)
	private val buttonSignIn: Button by bindView(R.id.login_createaccount_button_signin)

	/**
	 * The fragment passes itself as the interactor, so the presenter's results come back into the
	 * override methods below.
	 */
	override val presenter = CreateAccountPresenter(this)

	/**
	 * Called from every watcher and listener, and from resetState. For example, outside Trip
	 * Plans, a filled email, a checked box and a valid password still leave submit disabled while
	 * the name is empty.
	 */
	private fun checkHasEnoughInfo() {
		buttonSubmit.isEnabled =
				(editTextName.length() > 0 || appFlavor.isTripPlans)
						&& editTextEmail.length() > 0
						&& binding.signupFragmentTermsAndConditions.isChecked
						&& meetsPasswordMinimumRequirements(editTextPassword.text.toString())
	}

	/**
	 * Calls resetState first, so the progress dialog is gone and submit is usable again before the
	 * error dialog appears.
	 */
	override fun accountCreationFailed(dialog: AlertDialog) {
		resetState(dialog)

		val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
		builder.setTitle(R.string.dialog_error_title)
		builder.setMessage(R.string.dialog_error_signup)
		builder.setPositiveButton(R.string.button_ok) { _,
		                                                _ ->
			/* No-OP */
		}
		builder.show()
	}

	private fun meetsPasswordMinimumRequirements(password: String): Boolean =
		password.isValidPassword()

	/**
	 * Dismisses the dialog and recomputes the button, which the submit handler disabled. Without
	 * this step the form would stay locked after any result.
	 */
	private fun resetState(progressDialog: AlertDialog) {
		progressDialog.dismiss()
		checkHasEnoughInfo()
	}

	/**
	 * Marks the email row with an error icon and error colour. The email watcher turns it back to
	 * neutral on the next edit.
	 */
	override fun emailNotAllowedOnTrip(dialog: AlertDialog) {
		resetState(dialog)

		binding.signupFragmentEmailRequirements.setCompoundDrawablesWithIntrinsicBounds(
			AppCompatResources.getDrawable(
				requireActivity(),
				R.drawable.ic_error
			), null, null,
			null
		)
		binding.signupFragmentEmailRequirements.setTextColor(ContextCompat.getColor(requireContext(),
		                                                                            R.color.error))
	}

	/**
	 * Throws ClassCastException if the host activity does not implement LoginActivityCallbacks.
	 */
	override fun finishLogin(loginResult: LoginResult) {
		(activity as LoginActivityCallbacks).finishLogin(loginResult)
	}

	override fun hideEmailRequirements() {
		binding.signupFragmentEmailRequirements.toGone()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false, so the fragment framework adds the returned root to the container
		// itself.
		_binding = LoginCreateaccountFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment keeps no reference to views that have been destroyed.
		_binding = null
	}

	// region Overrides

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//region Setup Views
		binding.signupFragmentTermsAndConditions.text = Html.fromHtml(
			getString(R.string.create_account_fragment_terms_conditions, termsOfServiceUrl),
			Html.FROM_HTML_MODE_LEGACY
		)

		// One watcher instance is shared by the email and name fields. The password field has its
		// own watcher, which also ends in checkHasEnoughInfo.
		val isFilledWatcher = object : SimpleTextWatcher() {
			override fun afterTextChanged(editable: Editable?) {
				checkHasEnoughInfo()
			}
		}

		arrayOf(editTextEmail, editTextName).forEach {
			it.addTextChangedListener(isFilledWatcher)
		}

		binding.signupFragmentTermsAndConditions.setButtonDrawable(
			AppCompatResources.getDrawable(requireActivity(), R.drawable.checkbox_border)
		)

		val presenter = presenter
		// Asks the presenter at startup whether the email requirements row applies to the current
		// trip.
		presenter.checkIfShouldShowEmailRequirements((activity as LoginActivityCallbacks).tripId)
		// The name row shows in every flavor but Trip Plans, the flavors where checkHasEnoughInfo
		// requires a name.
		binding.signupFragmentFullNameInput.toVisibleOrGone { !appFlavor.isTripPlans }
		editTextName.toVisibleOrGone { !appFlavor.isTripPlans }

		editTextEmail.addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable?) {
				super.afterTextChanged(s)
				// Only a visible row is reset to the neutral icon, colour and text. This undoes
				// the error styling that emailNotAllowedOnTrip applied.
				if (binding.signupFragmentEmailRequirements.isVisible) {
					binding.signupFragmentEmailRequirements.setCompoundDrawablesWithIntrinsicBounds(
						AppCompatResources.getDrawable(
							activity!!, R.drawable.ic_checkbox_marked_circle_border
						), null, null, null
					)
					binding.signupFragmentEmailRequirements.setTextColor(ContextCompat.getColor(
						context!!, R.color.neutral_500
					))
					binding.signupFragmentEmailRequirements.setText(R.string.login_email_requirements)
				}

				val presenter = presenter
				// Re-asks the presenter after every email edit, so the row can be shown or hidden
				// again.
				presenter.checkIfShouldShowEmailRequirements((activity as LoginActivityCallbacks).tripId)
			}
		})

		editTextPassword.addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable?) {
				super.afterTextChanged(s)
				// The checkbox icon tracks isValidPassword on each keystroke, and the submit state
				// is recomputed afterwards.
				if (meetsPasswordMinimumRequirements(s.toString())) {
					passwordRequirements.setCompoundDrawablesWithIntrinsicBounds(
						AppCompatResources.getDrawable(activity!!, R.drawable.ic_checkbox_marked),
						null,
						null,
						null
					)
				} else {
					passwordRequirements.setCompoundDrawablesWithIntrinsicBounds(
						AppCompatResources.getDrawable(activity!!, R.drawable.ic_checkbox_unmarked),
						null,
						null,
						null
					)
				}
				checkHasEnoughInfo()
			}
		})

		// Sets the starting icon, because the password watcher does not run until the text first
		// changes.
		passwordRequirements.setCompoundDrawablesWithIntrinsicBounds(
			AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_checkbox_unmarked),
			null, null, null
		)

		// Sets the initial button state before any input, so submit starts disabled unless the
		// fields already qualify.
		checkHasEnoughInfo()

		editTextPassword.typeface = Typeface.DEFAULT

		// Without this movement method, links in the HTML terms text would not respond to taps.
		binding.signupFragmentTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

		buttonShowPassword.setOnClickListener {
			// Any transformation other than HideReturns counts as hidden, so the first tap reveals
			// the password and the label switches to the hide text.
			if (editTextPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
				editTextPassword.transformationMethod =
					PasswordTransformationMethod.getInstance()
				buttonShowPassword.text = resources.getString(R.string.login_show_password)
			} else {
				editTextPassword.transformationMethod =
					HideReturnsTransformationMethod.getInstance()
				buttonShowPassword.text = resources.getString(R.string.login_hide_password)
			}
		}


		//endregion Setup Views

		//region Button Listeners
		binding.signupFragmentTermsAndConditions.setOnCheckedChangeListener { _, _ ->
			checkHasEnoughInfo()
		}

		binding.fragmentCreateAccountButtonSubmit.setOnClickListener {
			val progressDialog = requireContext().progressDialog(
				message = "Signing Up…"
			)
			progressDialog.show()
			// Disabled at once so repeated taps cannot start a second sign-up. resetState
			// re-enables it once the presenter reports back.
			binding.fragmentCreateAccountButtonSubmit.isEnabled = false
			val tripAuthorization = (activity as LoginActivityCallbacks).tripAuthorization
			// tripKey stays null unless the activity's authorization is a TripKeyAuthorization.
			val tripKey = (tripAuthorization as? TripKeyAuthorization)?.tripKey

			with(presenter) {
				onSignUpClicked(
					emailAddress = editTextEmail.getTextValue(),
					password = editTextPassword.getTextValue(),
					fullName = editTextName.getTextValue(),
					joiningTripKey = tripKey,
					tripId = (activity as LoginActivityCallbacks).tripId,
					dialog = progressDialog
				)
			}
		}

		buttonSignIn.setOnClickListener {
			(activity as LoginActivityCallbacks).onBackToSignInClicked()
		}
		//endregion Button Listener

		if (appFlavor == AppFlavor.RENBEVIA_TRIP_PLANS) {
			// The safe call skips the header when the layout has no compose_header view.
			view.findViewById<ComposeView>(R.id.compose_header)?.setContent {
				SimpleHeaderView(
					text = "RENBEVIA™ Lite \nSimple Trip Planning\nAnd Expense Tracking",
					imageResource = R.drawable.trip_plus_logo
				)
			}
		}
	}

	override fun passwordTooWeak(dialog: AlertDialog) {
		// Other flavors get the generic sign-up error dialog instead of the short-password
		// message.
		if (!appFlavor.isTripPlans) {
			accountCreationFailed(dialog)
			return
		}

		resetState(dialog)

		val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
		builder.setTitle(R.string.title_error_password_short)
		builder.setMessage(R.string.dialog_error_password_short)
		builder.setPositiveButton(R.string.button_ok) { _,
		                                                _ ->
			/* No-OP */
		}
		builder.show()
	}

	/**
	 * Shows the row with the neutral marked icon. hideEmailRequirements removes it from the layout
	 * with toGone.
	 */
	override fun showEmailRequirements() {
		binding.signupFragmentEmailRequirements.setCompoundDrawablesWithIntrinsicBounds(
			AppCompatResources.getDrawable(
				requireActivity(),
				R.drawable.ic_checkbox_marked_circle_border
			), null, null,
			null
		)
		binding.signupFragmentEmailRequirements.toVisible()
	}

	override fun showEmailVerificationScreen(dialog: AlertDialog) {
		resetState(dialog)
		(activity as LoginActivityCallbacks).onShowEmailVerificationScreen()
	}

	/**
	 * Only dismisses the dialog and refreshes the button; no navigation happens here.
	 */
	override fun signupSucceeded(dialog: AlertDialog) {
		resetState(dialog)
	}

	//endregion Overrides

	companion object {
		//region Factory Methods
		fun newInstance(): CreateAccountFragment = CreateAccountFragment()
		//endregion Factory Methods

	}
}
