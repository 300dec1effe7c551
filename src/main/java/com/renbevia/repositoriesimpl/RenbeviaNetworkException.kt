/*
 * Unchecked exception carrying an HTTP status code, also shown in its message.
 */
package com.renbevia.repositoriesimpl

import com.renbevia.travefycommon.HttpStatusCode

class RenbeviaNetworkException(val statusCode: HttpStatusCode) : RuntimeException("StatusCode=$statusCode")
