package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * Stored session; authenticatedWithInviteCodeOnly starts true until set otherwise.
 */
open class Authentication : RealmObject(), BaseModel
{
    companion object {
        const val modelName = "Authentication"
    }

    var authenticatedWithInviteCodeOnly: Boolean = true
    var token: String? = null
    var userId: Long? = null
}
