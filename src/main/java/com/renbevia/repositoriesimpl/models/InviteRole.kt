/*
 * Maps invite roles to integer codes, and CLIENT is 4.
 */
package com.renbevia.repositoriesimpl.models

enum class InviteRole(val value: Int) {
    CLIENT(4)
}
