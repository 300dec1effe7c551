// Stand-in for Amplify Android's Cognito service exceptions
// (com.amplifyframework.auth.cognito.exceptions.service) that the app tells apart.
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.AuthException

class CodeExpiredException(message: String) : AuthException(message, "Request a new code.")

class CodeMismatchException(message: String) : AuthException(message, "Enter the code that was sent.")

class InvalidPasswordException(message: String) : AuthException(message, "Use a password of at least 8 characters.")
