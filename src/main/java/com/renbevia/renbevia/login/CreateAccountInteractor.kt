/*
 * Sets out the callbacks that CreateAccountPresenter uses to report sign-up outcomes to its view.
 * Most of them receive the progress dialog that was shown on submit, so the view can dismiss it.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.uibases.BaseInteractor

interface CreateAccountInteractor : BaseInteractor {
	fun accountCreationFailed(progressDialog: AlertDialog)
	fun emailNotAllowedOnTrip(progressDialog: AlertDialog)
	fun finishLogin(loginResult: LoginResult)
	fun hideEmailRequirements()
	fun passwordTooWeak(progressDialog: AlertDialog)
	fun showEmailRequirements()
	fun showEmailVerificationScreen(progressDialog: AlertDialog)
	fun signupSucceeded(progressDialog: AlertDialog)
}
