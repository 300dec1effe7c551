// Stand-in for Amplify Android's com.amplifyframework.AmplifyException (the real SDK talks to AWS).
package com.amplifyframework

/** Base of every Amplify error; [recoverySuggestion] tells what to do about it. */
open class AmplifyException(message: String, val recoverySuggestion: String, cause: Throwable? = null) :
    Exception(message, cause)
