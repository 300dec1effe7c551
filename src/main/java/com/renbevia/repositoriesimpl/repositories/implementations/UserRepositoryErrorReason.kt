/*
 * Reasons a UserRepositoryError can carry, such as login needing MFA or a missing user id
 * attribute.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

enum class UserRepositoryErrorReason {
    LoginRequiresMFA,
    LoginRequiresConfirmSignUp,
    LoginRequiresSettingPassword,
    LoginRequiresResettingPassword,
    LoginRequiresCustomChallenge,
    ForgotPasswordInvalidState,
    EmailNotVerified,
    RenbeviaUserIdAttributeNotFound
}
