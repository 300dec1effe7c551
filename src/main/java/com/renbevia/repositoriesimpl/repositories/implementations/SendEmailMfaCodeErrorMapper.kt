package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.result.AuthSignInResult

import rx.Observable

import kotlin.jvm.functions.Function1

internal object SendEmailMfaCodeErrorMapper : Function1<Throwable, Observable<out AuthSignInResult>> {
    override fun invoke(t: Throwable): Observable<out AuthSignInResult> {
        return when (t) {
            is AuthenticationError -> {
                when (t.reasonCode) {
                    // Only this reason is treated as success and becomes an empty stream; any
                    // other authentication error is passed on unchanged.
                    AuthenticationErrorReason.LoginRequiresCustomMFA -> {
                        // If we hit the custom MFA auth challenge when attempting to send an email code
                        // for custom MFA, that means the send was successful.
                        Observable.empty()
                    }
                    else -> {
                        Observable.error(t)
                    }
                }
            }
            else -> Observable.error(t)
        }
    }
}
