// Stand-in for Amplify Android's auth steps (com.amplifyframework.auth.result.step): the
// sign-in and sign-up steps of the Amplify 2.x generation the app's exhaustive whens list.
package com.amplifyframework.auth.result.step

import com.amplifyframework.auth.AuthCodeDeliveryDetails

enum class AuthSignInStep {
    CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
    CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE,
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    CONFIRM_SIGN_IN_WITH_TOTP_CODE,
    CONTINUE_SIGN_IN_WITH_TOTP_SETUP,
    CONTINUE_SIGN_IN_WITH_MFA_SELECTION,
    RESET_PASSWORD,
    CONFIRM_SIGN_UP,
    DONE,
}

enum class AuthSignUpStep {
    CONFIRM_SIGN_UP_STEP,
    DONE,
}

data class AuthNextSignInStep(
    val signInStep: AuthSignInStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

data class AuthNextSignUpStep(
    val signUpStep: AuthSignUpStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)
