// Stand-in for Amplify Android's com.amplifyframework.auth.exceptions.NotAuthorizedException.
package com.amplifyframework.auth.exceptions

import com.amplifyframework.auth.AuthException

class NotAuthorizedException(message: String, recoverySuggestion: String = "Check the username and password.") :
    AuthException(message, recoverySuggestion)
