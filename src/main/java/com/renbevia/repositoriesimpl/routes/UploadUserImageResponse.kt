/*
 * Response body of the user image upload route, with a single field.
 */
package com.renbevia.repositoriesimpl.routes

/**
 * Response holding the URL of an uploaded user image; null until set.
 */
class UploadUserImageResponse {
    var imageUrl: String? = null
}
