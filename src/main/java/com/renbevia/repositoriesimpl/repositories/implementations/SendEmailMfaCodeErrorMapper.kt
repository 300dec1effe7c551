package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.result.AuthSignInResult

import h9.e_2

import kotlin.jvm.functions.Function1

internal object SendEmailMfaCodeErrorMapper : Function1<Throwable, e_2<out AuthSignInResult>> {
    override fun invoke(t: Throwable): e_2<out AuthSignInResult> {
        return when (t) {
            is AuthenticationError -> {
                when (t.reasonCode) {
                    // Only this reason is treated as success and becomes an empty stream; any
                    // other authentication error is passed on unchanged.
                    AuthenticationErrorReason.LoginRequiresCustomMFA -> {
                        // If we hit the custom MFA auth challenge when attempting to send an email code
                        // for custom MFA, that means the send was successful.
                        e_2.v()
                    }
                    else -> {
                        e_2.w(t)
                    }
                }
            }
            else -> e_2.w(t)
        }
    }
}
