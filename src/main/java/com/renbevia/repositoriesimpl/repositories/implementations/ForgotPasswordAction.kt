package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.core.Amplify
import com.renbevia.travefycommon.RenbeviaLog
import rx.Observable
import rx.Subscriber

/**
 * Starts a password reset only for the Cognito mode; any other mode passes through unchanged for
 * later steps.
 */
private class ForgotPasswordAction(val email: String) : (ForgotPasswordMode) -> Observable<out ForgotPasswordMode> {

    companion object {

        private fun subscribeReset(email: String, emitter: Subscriber<in ForgotPasswordMode>) {
            // Amplify calls back asynchronously, so completion or error is pushed into the emitter
            // from its callbacks.
            Amplify.Auth.resetPassword(email, { onResetSuccess(emitter, it) }, { onResetError(emitter, it) })
        }

        private fun onResetSuccess(emitter: Subscriber<in ForgotPasswordMode>, result: AuthResetPasswordResult) {
            // Emits exactly one value and then completes, so downstream sees a single result per
            // reset request.
            emitter.onNext(ForgotPasswordMode.Cognito)
            emitter.onCompleted()
        }

        private fun onResetError(emitter: Subscriber<in ForgotPasswordMode>, error: AuthException) {
            // The failure is logged here and still passed on, so subscribers must handle the error
            // themselves.
            RenbeviaLog.e("Error requesting Amplify password reset: ${error.localizedMessage}", error)
            emitter.onError(error)
        }
    }

    override fun invoke(mode: ForgotPasswordMode): Observable<out ForgotPasswordMode> {
        return when (mode) {
            ForgotPasswordMode.Cognito -> Observable.create { subscribeReset(email, it) }
            else -> Observable.just(mode)
        }
    }
}
