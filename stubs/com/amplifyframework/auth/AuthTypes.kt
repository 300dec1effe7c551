// Stand-in for Amplify Android's auth types (com.amplifyframework.auth): AuthException,
// AuthChannelEventName, user attributes and keys, code delivery details, user pool tokens.
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(message: String, recoverySuggestion: String, cause: Throwable? = null) :
    AmplifyException(message, recoverySuggestion, cause)

enum class AuthChannelEventName {
    SIGNED_IN,
    SIGNED_OUT,
    SESSION_EXPIRED,
}

data class AuthUserAttributeKey(val keyString: String) {
    companion object {
        @JvmStatic fun email() = AuthUserAttributeKey("email")
        @JvmStatic fun name() = AuthUserAttributeKey("name")
        @JvmStatic fun phoneNumber() = AuthUserAttributeKey("phone_number")
        @JvmStatic fun custom(key: String) = AuthUserAttributeKey(key)
    }
}

data class AuthUserAttribute(val key: AuthUserAttributeKey, val value: String?)

data class AuthCodeDeliveryDetails(val destination: String, val deliveryMedium: DeliveryMedium, val attributeName: String?) {
    enum class DeliveryMedium { EMAIL, SMS }
}

data class AWSCognitoUserPoolTokens(val accessToken: String?, val idToken: String?, val refreshToken: String?)
