/*
 * Copies a user's full name, username (shown as email) and image URL for display.
 */
package com.renbevia.renbevia.account

import com.renbevia.repositoriesimpl.models.User

class UserDisplay(user: User, val fullName: String? = user.fullName, val email: String? = user.username, val imageUrl: String? = user.imageUrl)
