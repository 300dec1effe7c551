/*
 * Lists the reasons an AuthenticationError can carry, from unfinished login steps to verification
 * code failures.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

enum class AuthenticationErrorReason {
    LoginRequiresDeviceChallenge,
    LoginRequiresMFA,
    LoginRequiresCustomMFA,
    LoginRequiresConfirmSignUp,
    LoginUnhandledNextStep,
    EmailNotVerified,
    CodeExpired,
    CodeMismatch
}
