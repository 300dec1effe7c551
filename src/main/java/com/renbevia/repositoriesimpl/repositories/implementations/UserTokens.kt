/*
 * Pairs the Renbevia auth token with the Cognito token; either may be null.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

data class UserTokens(val renbeviaAuthToken: String?, var cognitoToken: String?)
